/*
 * Jackson-bound request carrying the room count, the time slot count and the course rows;
 * BestSectionCountSolution's constructor reads it once.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BestSectionCountInput {

    @JsonProperty
    private int maxRoomCount;
    @JsonProperty
    private int timeSlotCount;
    @JsonProperty
    private List<List<String>> courseStudentCountList;

    public List<List<String>> getCourseStudentCountList() {
        return courseStudentCountList;
    }

    public void setCourseStudentCountList(List<List<String>> courseStudentCountList) {
        this.courseStudentCountList = courseStudentCountList;
    }

    public int getMaxRoomCount() {
        return maxRoomCount;
    }

    public void setMaxRoomCount(final int maxRoomCount) {
        this.maxRoomCount = maxRoomCount;
    }

    public int getTimeSlotCount() {
        return timeSlotCount;
    }

    public void setTimeSlotCount(final int timeSlotCount) {
        this.timeSlotCount = timeSlotCount;
    }

}
