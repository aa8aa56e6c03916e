package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;
import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleInput;
import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.drools.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

/**
 * Holds one StudentCourse entity per course of each student, the time slots T1 to Tn as their
 * values, and the ScoreWorkArea that all time slots share.
 */
@PlanningSolution
public class ShuffleSolution extends AbstractPersistable {

    private int maxRoomCount;
    private boolean keepTeacher;

    private List<Course> courseList;

    private List<TimeSlot> timeSlotList;

    private List<StudentCourse> studentCourseList;

    private ScoreWorkArea scoreWorkArea;

    /**
     * Two hard levels (student conflicts, rooms) and two soft levels (keeping teachers).
     */
    @PlanningScore(bendableHardLevelsSize = 2, bendableSoftLevelsSize = 2)
    private BendableScore score;

    /**
     * No-argument constructor used when the solver clones the solution.
     */
    public ShuffleSolution() {

    }

    /**
     * The order of these steps matters. Courses come first because the ScoreWorkArea is made with
     * them and later steps look courses up by name. Slots come next, since student courses need
     * them. Teachers come last because they are set on the finished student courses.
     */
    public ShuffleSolution(SectioningShuffleInput sectioningShuffleInput) {
        this.maxRoomCount = sectioningShuffleInput.getMaxRoomCount();
        this.keepTeacher = sectioningShuffleInput.isKeepTeacher();

        populateCourseList(sectioningShuffleInput);
        populateTimeSlotList(sectioningShuffleInput);
        populateStudentCourseList(sectioningShuffleInput);
        if (keepTeacher) {
            populateTeacherList(sectioningShuffleInput);
        }
    }

    private void populateCourseList(SectioningShuffleInput sectioningShuffleInput) {
        courseList = new ArrayList<Course>();
        // Each row is [course, section size mean, margin].
        for (List<String> line : sectioningShuffleInput.getSectionSizeList()) {
            Course c = new Course();
            c.setCourseName(line.get(0));
            c.setSectionSizeMean(Integer.parseInt(line.get(1)));
            c.setSectionSizeMargin(Integer.parseInt(line.get(2)));
            courseList.add(c);
        }
        // Created here so that populateTimeSlotList can hand the same work area to every slot.
        scoreWorkArea = new ScoreWorkArea();
        scoreWorkArea.courseList = courseList;
        scoreWorkArea.teacherListByCourseMap = new HashMap<Course, List<Teacher>>();
    }

    private void populateTimeSlotList(SectioningShuffleInput sectioningShuffleInput) {
        timeSlotList = new ArrayList<TimeSlot>();
        for (int i = 1; i <= sectioningShuffleInput.getTimeSlotCount(); i++) {
            timeSlotList.add(new TimeSlot("T" + i, scoreWorkArea));
        }
        // Each row is [course, section count, time slot name]; those sections take rooms in that slot.
        for (List<String> line : sectioningShuffleInput.getPreSectionList()) {
            // A name outside T1 to Tn finds no slot, and the next line then throws a
            // NullPointerException.
            TimeSlot ts = getTimeSlotByName(line.get(2));
            // Counts add up, so several rows for one slot accumulate.
            ts.setPreSectionCount(ts.getPreSectionCount() + Integer.parseInt(line.get(1)));
        }
    }

    private void populateStudentCourseList(SectioningShuffleInput sectioningShuffleInput) {
        studentCourseList = new ArrayList<StudentCourse>();
        // Each row is [student id, course, course, ...]; the k-th course starts in slot k (mod n).
        for (List<String> line : sectioningShuffleInput.getStudentCourseSelectionList()) {
            for (int k = 1; k < line.size(); k++) {
                // With 3 slots, courses 1 to 4 of a student start in T1, T2, T3, T1. With no
                // slots, the modulo divides by zero.
                studentCourseList.add(createStudentCourse(line.get(0), line.get(k), timeSlotList.get((k - 1) % timeSlotList.size())));
            }
        }
        // Each row is [student id, course, time slot name], already placed and never moved.
        for (List<String> line : sectioningShuffleInput.getPre1XList()) {
            StudentCourse sc = createStudentCourse(line.get(0), line.get(1), getTimeSlotByName(line.get(2)));
            sc.setPinned(true);
            studentCourseList.add(sc);
        }
    }

    /**
     * An unknown course name leaves the course null.
     */
    private StudentCourse createStudentCourse(String studentId, String courseName, TimeSlot timeSlot) {
        StudentCourse sc = new StudentCourse();
        sc.setStudentId(studentId);
        sc.setCourse(getCourseByName(courseName));
        sc.setTimeSlot(timeSlot);
        return sc;
    }

    /**
     * One teacher for each course and teacher name in prevTeachingAssignment and
     * nextTeachingPlanList; each student course gets the teacher who taught its student's class
     * that course before.
     */
    private void populateTeacherList(SectioningShuffleInput sectioningShuffleInput) {
        Map<Course, Map<String, Teacher>> teacherByNameByCourse = new HashMap<Course, Map<String, Teacher>>();
        Map<String, Map<Course, Teacher>> teacherByCourseByClass = new HashMap<String, Map<Course, Teacher>>();
        // Each row is [class name, course, teacher name].
        for (List<String> line : sectioningShuffleInput.getPrevTeachingAssignment()) {
            Teacher teacher = getTeacher(teacherByNameByCourse, line.get(1), line.get(2));
            // A class keeps one teacher per course. A later row for the same class and course
            // replaces the earlier one.
            teacherByCourseByClass.computeIfAbsent(line.get(0), e -> new HashMap<Course, Teacher>()).put(teacher.getCourse(), teacher);
        }
        // Each row is [course, teacher name, jxb count]; a teacher absent here keeps a jxb count of 0.
        for (List<String> line : sectioningShuffleInput.getNextTeachingPlanList()) {
            // A plan row for a teacher with no prior assignment still creates that teacher, who
            // then appears in the course's teacher list.
            getTeacher(teacherByNameByCourse, line.get(0), line.get(1)).setJxbCount(Integer.parseInt(line.get(2)));
        }
        for (Map.Entry<Course, Map<String, Teacher>> me : teacherByNameByCourse.entrySet()) {
            // This runs only after both lists are read, so teachers named only in the plan are
            // included.
            scoreWorkArea.teacherListByCourseMap.put(me.getKey(), new ArrayList<Teacher>(me.getValue().values()));
        }

        // Each row is [student id, class name].
        Map<String, String> classNameByStudentId = new HashMap<String, String>();
        for (List<String> line : sectioningShuffleInput.getStudentClassList()) {
            // A student listed twice keeps the last class.
            classNameByStudentId.put(line.get(0), line.get(1));
        }
        for (StudentCourse sc : studentCourseList) {
            // Every student course, pinned ones included, needs its student in the class list and
            // that class in the prior assignments. Otherwise the inner get runs on null and
            // throws. A class without this course leaves the teacher null.
            sc.setTeacher(teacherByCourseByClass.get(classNameByStudentId.get(sc.getStudentId())).get(sc.getCourse()));
        }
    }

    private Teacher getTeacher(Map<Course, Map<String, Teacher>> teacherByNameByCourse, String courseName, String teacherName) {
        Course course = getCourseByName(courseName);
        // computeIfAbsent keeps one Teacher per course and name. Repeated rows share that
        // instance, so a jxb count set through one row shows in all of them.
        return teacherByNameByCourse.computeIfAbsent(course, e -> new HashMap<String, Teacher>()).computeIfAbsent(teacherName, e -> {
            Teacher teacher = new Teacher();
            teacher.setTeacherName(teacherName);
            teacher.setCourse(course);
            return teacher;
        });
    }

    private Course getCourseByName(String courseName) {
        // Returns the first match by name, or null for an unknown name.
        return courseList.stream().filter(e -> e.getCourseName().equals(courseName)).findFirst().orElse(null);
    }

    private TimeSlot getTimeSlotByName(String timeSlotName) {
        return timeSlotList.stream().filter(e -> e.getTimeSlotName().equals(timeSlotName)).findFirst().orElse(null);
    }

    /**
     * Each row is [student id, course, time slot name].
     */
    public ShuffleSolutionResult composeResult() {
        // Rows follow studentCourseList order: selection rows first, then pre 1X rows.
        List<List<String>> mapping = new ArrayList<List<String>>();
        for (StudentCourse sc : studentCourseList) {
            List<String> line = new ArrayList<String>();
            line.add(sc.getStudentId());
            line.add(sc.getCourse().getCourseName());
            line.add(sc.getTimeSlot().getTimeSlotName());
            mapping.add(line);
        }
        ShuffleSolutionResult result = new ShuffleSolutionResult();
        result.setStudentCourseToTimeSlotMapping(mapping);
        return result;
    }

    public BendableScore getScore() {
        return score;
    }

    public void setScore(BendableScore score) {
        this.score = score;
    }

    public int getMaxRoomCount() {
        return maxRoomCount;
    }

    public boolean isKeepTeacher() {
        return keepTeacher;
    }

    @ProblemFactCollectionProperty
    public List<Course> getCourseList() {
        return courseList;
    }

    /**
     * The time slots serve both as facts and as the value range a planning variable names by the
     * id timeSlotRange.
     */
    @ValueRangeProvider(id = "timeSlotRange")
    @ProblemFactCollectionProperty
    public List<TimeSlot> getTimeSlotList() {
        return timeSlotList;
    }

    @PlanningEntityCollectionProperty
    public List<StudentCourse> getStudentCourseList() {
        return studentCourseList;
    }

}
