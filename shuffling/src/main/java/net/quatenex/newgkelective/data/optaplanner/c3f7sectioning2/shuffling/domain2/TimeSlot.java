package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;

/**
 * A time slot, T1 to Tn. The student courses now in it are set by the score calculator before it
 * scores; the course and teacher lists come from the ScoreWorkArea that all time slots share.
 */
public class TimeSlot {

    private String timeSlotName;

    //该时间片已开设的班级数
    private int preSectionCount;

    /**
     * Starts empty, not null, so a slot with no student courses reads as an empty list.
     */
    private List<StudentCourse> fullStudentCourseList = new ArrayList<StudentCourse>();

    private ScoreWorkArea scoreWorkArea;

    public TimeSlot(String timeSlotName, ScoreWorkArea scoreWorkArea) {
        this.timeSlotName = timeSlotName;
        this.scoreWorkArea = scoreWorkArea;
    }

    public String getTimeSlotName() {
        return timeSlotName;
    }

    public int getPreSectionCount() {
        return preSectionCount;
    }

    public void setPreSectionCount(int preSectionCount) {
        this.preSectionCount = preSectionCount;
    }

    public List<StudentCourse> getFullStudentCourseList() {
        return fullStudentCourseList;
    }

    public void setFullStudentCourseList(List<StudentCourse> fullStudentCourseList) {
        this.fullStudentCourseList = fullStudentCourseList;
    }

    /**
     * The shared list itself, so a change here shows in every time slot.
     */
    public List<Course> getCourseList() {
        return scoreWorkArea.courseList;
    }

    /**
     * The teachers of all courses in one list.
     */
    public List<Teacher> getTeacherList() {
        // A new list on each call: adding to it never reaches the map, and teachers of one course
        // stay together.
        return scoreWorkArea.teacherListByCourseMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    }

}
