/*
 * Mutable bean carrying the shuffle input, mostly as tables whose rows are lists of strings, plus
 * a time slot count, a room cap and a keep-teacher flag. Getters return the stored list references
 * and setters replace them, so callers can fill it in any order, and every list stays null until
 * it is set.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api;

import java.util.List;

public class SectioningShuffleInput {
    /**
     * Defaults of 3 time slots and 20 rooms apply unless the setters are called.
     */
    private int timeSlotCount = 3;
    private int maxRoomCount = 20;

    private List<List<String>> studentCourseSelectionList;
    private List<List<String>> sectionSizeList;
    private List<List<String>> pre1XList;
    /**
     * Unlike the other fields this one has package access, so code in the api package can read it
     * without the getter.
     */
    List<List<String>> preSectionList;
    /**
     * Exposed as isKeepTeacher() and setKeepTeacher(), following the bean naming pattern for
     * booleans.
     */
    private boolean isKeepTeacher;
    private List<List<String>> studentClassList;

    //上一次的教师分配结果
    private List<List<String>> prevTeachingAssignment;
    //由本次排课果结果形成的下次的教师分配表结果，要求和prevTeachingAssignment一致。每个教学计划形成一条
    private List<List<String>> nextTeachingPlanList;

    public int getTimeSlotCount() {
        return timeSlotCount;
    }

    public void setTimeSlotCount(int timeSlotCount) {
        this.timeSlotCount = timeSlotCount;
    }

    public int getMaxRoomCount() {
        return maxRoomCount;
    }

    public void setMaxRoomCount(int maxRoomCount) {
        this.maxRoomCount = maxRoomCount;
    }

    public List<List<String>> getStudentCourseSelectionList() {
        return studentCourseSelectionList;
    }

    public void setStudentCourseSelectionList(List<List<String>> studentCourseSelectionList) {
        this.studentCourseSelectionList = studentCourseSelectionList;
    }

    public List<List<String>> getSectionSizeList() {
        return sectionSizeList;
    }

    public void setSectionSizeList(List<List<String>> sectionSizeList) {
        this.sectionSizeList = sectionSizeList;
    }

    public List<List<String>> getPre1XList() {
        return pre1XList;
    }

    /**
     * The parameter differs from the field only in the case of the x, so the assignment needs no
     * this prefix.
     */
    public void setPre1XList(List<List<String>> pre1xList) {
        pre1XList = pre1xList;
    }

    public List<List<String>> getPrevTeachingAssignment() {
        return prevTeachingAssignment;
    }

    public void setPrevTeachingAssignment(List<List<String>> prevTeachingAssignment) {
        this.prevTeachingAssignment = prevTeachingAssignment;
    }

    public List<List<String>> getNextTeachingPlanList() {
        return nextTeachingPlanList;
    }

    public void setNextTeachingPlanList(List<List<String>> nextTeachingPlanList) {
        this.nextTeachingPlanList = nextTeachingPlanList;
    }

    public boolean isKeepTeacher() {
        return isKeepTeacher;
    }

    public void setKeepTeacher(boolean isKeepTeacher) {
        this.isKeepTeacher = isKeepTeacher;
    }

    public List<List<String>> getStudentClassList() {
        return studentClassList;
    }

    public void setStudentClassList(List<List<String>> studentClassList) {
        this.studentClassList = studentClassList;
    }

    public List<List<String>> getPreSectionList() {
        return preSectionList;
    }

    public void setPreSectionList(List<List<String>> preSectionList) {
        this.preSectionList = preSectionList;
    }

}
