package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.entity.PlanningPin;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

/**
 * One course of one student; the planning variable is the time slot it is taught in. A pre-1X
 * student course is pinned to the slot it was given.
 */
@PlanningEntity
public class StudentCourse {

    /**
     * Matched against the first column of the selection, pre-1X and class rows.
     */
    private String studentId;

    private Course course;

    //学生所在班级上一次的任课教师，仅在保持教师时设置
    private Teacher teacher;

    /**
     * Set for pre-1X student courses, so their slot is never moved.
     */
    private boolean pinned;

    private TimeSlot timeSlot;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    /**
     * OptaPlanner never moves a pinned student course.
     */
    @PlanningPin
    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * The ref must match the id of a value range provider on the solution, or OptaPlanner rejects
     * the model.
     */
    @PlanningVariable(valueRangeProviderRefs = { "timeSlotRange" })
    public TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

}
