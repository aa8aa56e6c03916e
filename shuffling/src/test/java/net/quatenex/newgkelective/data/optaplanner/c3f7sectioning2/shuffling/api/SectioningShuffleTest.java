/*
 * Builds a fixed timetable fixture and checks that SectioningShuffle returns a feasible
 * student-course-to-slot mapping, with and without keeping teachers. The input() fixture feeds
 * both tests, and assertFeasible checks each result. It requires 90 rows, no student twice in one
 * slot, and rooms per slot within the maximum. Rooms come from CalculateSections applied to each
 * slot-course student count, plus the phy pre-section seeded in T1.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.junit.Test;

public class SectioningShuffleTest {

    static final String[] COURSES = { "phy", "che", "bio", "his", "geo", "pol" };

    /**
     * Splits each comma-separated line into its own mutable list; with no arguments it returns an
     * empty list, which other tests use for absent input.
     */
    public static List<List<String>> rows(String... lines) {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (String line : lines) {
            rows.add(new ArrayList<String>(Arrays.asList(line.split(","))));
        }
        return rows;
    }

    /**
     * 30 students, each with 3 of the 6 courses; s30 has only two, its third is a pre-1X in T2.
     */
    static SectioningShuffleInput input() {
        List<List<String>> selection = new ArrayList<List<String>>();
        for (int i = 1; i <= 30; i++) {
            List<String> line = new ArrayList<String>();
            line.add("s" + i);
            // The three offsets are 0, 1 or 2, and 3 or 4, so a student's courses are always
            // distinct, e.g. i=6 gives phy, bio, his.
            line.add(COURSES[i % 6]);
            line.add(COURSES[(i + 1 + i / 6 % 2) % 6]);
            // s30 gets phy and bio here; its his comes only from the pre-1X row set below.
            if (i < 30) {
                line.add(COURSES[(i + 3 + i / 12 % 2) % 6]);
            }
            selection.add(line);
        }
        SectioningShuffleInput input = new SectioningShuffleInput();
        input.setTimeSlotCount(3);
        input.setMaxRoomCount(7);
        input.setSectionSizeList(rows("phy,8,2", "che,8,2", "bio,8,2", "his,8,2", "geo,8,2", "pol,8,2"));
        input.setStudentCourseSelectionList(selection);
        input.setPre1XList(rows("s30,his,T2"));
        input.setPreSectionList(rows("phy,1,T1"));
        return input;
    }

    static void assertFeasible(SectioningShuffleInput input, List<List<String>> mapping) {
        // 29 students with three courses plus s30's two selected and one pre-1X give 29*3+3 = 90
        // rows.
        assertEquals(90, mapping.size());
        Set<String> studentSlots = new HashSet<String>();
        Map<String, Integer> studentCountByCourseAndSlot = new HashMap<String, Integer>();
        for (List<String> row : mapping) {
            // Keyed by student and slot, so a second course in the same slot makes add return
            // false.
            assertTrue(row + " shares its slot", studentSlots.add(row.get(0) + "@" + row.get(2)));
            studentCountByCourseAndSlot.merge(row.get(2) + "@" + row.get(1), 1, Integer::sum);
        }
        Map<String, Integer> roomCountBySlot = new HashMap<String, Integer>();
        // Seeds T1 with the single room of the phy pre-section, which has no students in the
        // mapping.
        roomCountBySlot.put("T1", 1);
        for (Map.Entry<String, Integer> me : studentCountByCourseAndSlot.entrySet()) {
            int sectionCount = CalculateSections.calculateSectioning(me.getValue(), 8, 2).size();
            // The key is slot@course, so the part before @ is the slot whose room count grows.
            roomCountBySlot.merge(me.getKey().split("@")[0], sectionCount, Integer::sum);
        }
        for (int roomCount : roomCountBySlot.values()) {
            assertTrue(roomCountBySlot.toString(), roomCount <= input.getMaxRoomCount());
        }
    }

    @Test
    public void shufflesEveryStudentCourseIntoASlot() throws Exception {
        SectioningShuffleInput input = input();

        List<List<String>> mapping = new SectioningShuffle(input).shuffle().getStudentCourseToTimeSlotMapping();

        assertFeasible(input, mapping);
        assertTrue(mapping.contains(Arrays.asList("s30", "his", "T2")));
    }

    @Test
    public void shufflesKeepingTeachers() throws Exception {
        SectioningShuffleInput input = input();
        List<List<String>> studentClassList = new ArrayList<List<String>>();
        for (int i = 1; i <= 30; i++) {
            // s1 to s15 form class1 and s16 to s30 form class2.
            studentClassList.add(Arrays.asList("s" + i, i <= 15 ? "class1" : "class2"));
        }
        input.setKeepTeacher(true);
        input.setStudentClassList(studentClassList);
        input.setPrevTeachingAssignment(rows("class1,phy,Wang", "class2,phy,Li", "class1,che,Zhao", "class2,che,Zhao",
                "class1,bio,Qian", "class2,bio,Qian", "class1,his,Sun", "class2,his,Sun",
                "class1,geo,Zhou", "class2,geo,Zhou", "class1,pol,Wu", "class2,pol,Wu"));
        input.setNextTeachingPlanList(rows("phy,Wang,1", "phy,Li,2", "che,Zhao,2", "bio,Qian,2", "his,Sun,2", "geo,Zhou,2", "pol,Wu,2"));

        List<List<String>> mapping = new SectioningShuffle(input).shuffle().getStudentCourseToTimeSlotMapping();

        assertFeasible(input, mapping);
    }

}
