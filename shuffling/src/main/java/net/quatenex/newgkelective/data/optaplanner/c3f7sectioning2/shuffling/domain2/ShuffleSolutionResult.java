/*
 * Holds the shuffle output as one table mapping students and courses to time slots, each row a
 * list of strings, read and replaced through a plain getter and setter.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.List;

public class ShuffleSolutionResult {

    //学生-课程-时间槽的对应关系
    List<List<String>> studentCourseToTimeSlotMapping;


    public List<List<String>> getStudentCourseToTimeSlotMapping() {
        return studentCourseToTimeSlotMapping;
    }

    public void setStudentCourseToTimeSlotMapping(
            List<List<String>> studentCourseToTimeSlotMapping) {
        this.studentCourseToTimeSlotMapping = studentCourseToTimeSlotMapping;
    }
}
