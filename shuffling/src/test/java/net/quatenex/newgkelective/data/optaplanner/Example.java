/*
 * A demo main that runs the three jobs in turn on inline data and prints their results. It runs
 * the best section count per course, then 2+X sectioning through a solver built from its XML
 * config, then the time-slot shuffle, once plainly and once keeping each class's previous teacher.
 * rows splits each comma-separated line into a mutable list of fields, which is the row shape
 * every input takes.
 */
package net.quatenex.newgkelective.data.optaplanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api.BestSectionCount;
import net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api.BestSectionCountInput;
import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.SectioningSolution;
import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffle;
import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleInput;

import org.optaplanner.core.api.solver.SolverFactory;

/**
 * Runs each job of the library on small inline data and prints what comes back.
 */
public class Example {

    static List<List<String>> rows(String... lines) {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (String line : lines) {
            rows.add(new ArrayList<String>(Arrays.asList(line.split(","))));
        }
        return rows;
    }

    public static void main(String[] args) throws Exception {
        // Best section count: [name, student count] per course, 10 rooms, 3 time slots.
        BestSectionCountInput countInput = new BestSectionCountInput();
        countInput.setMaxRoomCount(10);
        countInput.setTimeSlotCount(3);
        // pol is listed with 0 students.
        countInput.setCourseStudentCountList(rows("phy,180", "che,150", "bio,120", "his,90", "geo,60", "pol,0"));
        System.out.println("Best section count [name, sections, students, sizes]:");
        new BestSectionCount(countInput).calculateSectionCount().forEach(System.out::println);

        // 2+X sectioning: six 3A groups in 6 rooms, the 2A pair che+phy excluded.
        SectioningSolution problem = new SectioningSolution(
                rows("phy,che,bio,80", "phy,che,geo,40", "bio,geo,phy,40", "his,geo,pol,80", "che,bio,pol,40", "phy,his,pol,40"),
                rows("phy,6", "che,6", "bio,6", "his,6", "geo,6", "pol,6"), rows("che,phy"), rows("geo,10"), 40, 5, 6,
                rows("phy,40,5,6", "che,40,5,4", "bio,40,5,4", "his,40,5,3", "geo,40,5,4", "pol,40,5,4"));
        // solve blocks until the solver stops, so this step takes as long as the termination set
        // in the config.
        SectioningSolution solved = SolverFactory.<SectioningSolution>createFromXmlResource("solver1/sectioningSolverConfig.xml")
                .buildSolver().solve(problem);
        System.out.println("2+X sectioning " + solved.getScore() + " [2A, 2A, sections, 3A, 3A, 3A, students]:");
        solved.composeResult().forEach(System.out::println);

        // Shuffle: 12 students with 3 of 4 courses in 3 time slots; s12's geo is already in T2.
        SectioningShuffleInput shuffleInput = new SectioningShuffleInput();
        shuffleInput.setTimeSlotCount(3);
        shuffleInput.setMaxRoomCount(3);
        // Rows are [course, mean, margin], so a section of any course holds at most 4 + 1 = 5
        // students.
        shuffleInput.setSectionSizeList(rows("phy,4,1", "che,4,1", "bio,4,1", "geo,4,1"));
        // Each student's k-th course starts in slot Tk, so s1 begins with phy in T1, che in T2 and
        // bio in T3.
        shuffleInput.setStudentCourseSelectionList(rows("s1,phy,che,bio", "s2,phy,che,geo", "s3,phy,bio,geo", "s4,che,bio,geo",
                "s5,phy,che,bio", "s6,phy,che,geo", "s7,phy,bio,geo", "s8,che,bio,geo", "s9,phy,che,bio", "s10,phy,che,geo",
                "s11,phy,bio,geo", "s12,che,bio"));
        // s12's geo is pinned, so the solver never moves it; s12 selects only two courses and gets
        // geo through this row.
        shuffleInput.setPre1XList(rows("s12,geo,T2"));
        // One geo section already takes a room in T3, which leaves 2 of the 3 rooms there for the
        // shuffle.
        shuffleInput.setPreSectionList(rows("geo,1,T3"));
        System.out.println("Shuffle [student, course, time slot]:");
        // The same input object is reused below, so the second run differs only in the teacher
        // fields added to it.
        System.out.println(new SectioningShuffle(shuffleInput).shuffle().getStudentCourseToTimeSlotMapping());

        // Shuffle again, keeping each class's previous teacher: s1 to s6 are in class c1, the rest in c2.
        shuffleInput.setKeepTeacher(true);
        // Every student needs a class here, because each student course looks up its teacher by
        // class and then by course.
        shuffleInput.setStudentClassList(rows("s1,c1", "s2,c1", "s3,c1", "s4,c1", "s5,c1", "s6,c1",
                "s7,c2", "s8,c2", "s9,c2", "s10,c2", "s11,c2", "s12,c2"));
        // Rows are [class, course, teacher]; both classes share Zhao, Qian and Sun, while phy is
        // split between Wang and Li.
        shuffleInput.setPrevTeachingAssignment(rows("c1,phy,Wang", "c2,phy,Li", "c1,che,Zhao", "c2,che,Zhao",
                "c1,bio,Qian", "c2,bio,Qian", "c1,geo,Sun", "c2,geo,Sun"));
        // Rows are [course, teacher, jxb count]; each count is set on the same Teacher object that
        // was built from the previous assignment for that course and name.
        shuffleInput.setNextTeachingPlanList(rows("phy,Wang,1", "phy,Li,2", "che,Zhao,3", "bio,Qian,3", "geo,Sun,3"));
        System.out.println("Shuffle keeping teachers [student, course, time slot]:");
        System.out.println(new SectioningShuffle(shuffleInput).shuffle().getStudentCourseToTimeSlotMapping());
    }

}
