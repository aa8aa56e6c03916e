/*
 * Planning entity for one course. The solver changes only sectionCounter, picking it from this
 * course's own sectionCounterDomain; the other fields are fixed data. Room count, per-slot student
 * total and slot count hold the same values in every course and are stored here so score
 * calculations can reach them through any course.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5;

import java.util.ArrayList;
import java.util.List;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

@PlanningEntity
public class Course {
    private String courseName;
    private int courseStudentCount;
    private int totalRoomCount;
    private int totalStudentCount;
    private int timeSlotCount;

    /**
     * Set to a counter taken from the solution's shared list, so its count equals its position in
     * that list plus one.
     */
    SectionCounter sectionCounter;

    List<SectionCounter> sectionCounterDomain = new ArrayList<SectionCounter>();

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseStudentCount() {
        return courseStudentCount;
    }

    public void setCourseStudentCount(int currentCourseStudentCount) {
        this.courseStudentCount = currentCourseStudentCount;
    }

    @PlanningVariable(valueRangeProviderRefs = { "sectionCounterRange" })
    public SectionCounter getSectionCounter() {
        return sectionCounter;
    }

    public void setSectionCounter(SectionCounter sectionCounter) {
        this.sectionCounter = sectionCounter;
    }

    /**
     * This id must match valueRangeProviderRefs on getSectionCounter. The range is per entity, so
     * different courses can offer different counts.
     */
    @ValueRangeProvider(id = "sectionCounterRange")
    public List<SectionCounter> getSectionCounterDomain() {
        return sectionCounterDomain;
    }

    public void setSectionCounterDomain(List<SectionCounter> sectionCounterDomain) {
        this.sectionCounterDomain = sectionCounterDomain;
    }

    public int getTotalRoomCount() {
        return totalRoomCount;
    }

    public void setTotalRoomCount(int maxRoomCount) {
        this.totalRoomCount = maxRoomCount;
    }

    public int getTotalStudentCount() {
        return totalStudentCount;
    }

    public void setTotalStudentCount(int totalStudentCount) {
        this.totalStudentCount = totalStudentCount;
    }

    public int getTimeSlotCount() {
        return timeSlotCount;
    }

    public void setTimeSlotCount(int timeSlotCount) {
        this.timeSlotCount = timeSlotCount;
    }

}
