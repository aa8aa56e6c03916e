/*
 * Computes two penalty terms over all courses. Both read shared settings from the first course and
 * return either zero or a positive sum of squares.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5;

import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

public class ScoreFunctions {

    public static int getCurrentSectionCount(List<Course> courseList) {
        int score = 0;
        //时间允许安排班级总数
        int timeSlotCount = courseList.get(0).getTimeSlotCount();
        //最大允许班级数
        int maxRoomCount = courseList.get(0).getTotalRoomCount();
        //当前选择总班级数
        int currentSectionCount = 0;
        for (Course c : courseList) {
            currentSectionCount += c.getSectionCounter().getSectionCount();
        }
        // Only sections beyond rooms times time slots are penalised, and the excess is squared: 10
        // rooms and 3 slots allow 30, so 34 chosen sections give 16.
        if (currentSectionCount > maxRoomCount * timeSlotCount) {
            score = (currentSectionCount - maxRoomCount * timeSlotCount) * (currentSectionCount - maxRoomCount * timeSlotCount);
        }
        return score;
    }

    public static int getCurrentSectionDiffScore(List<Course> courseList) {
        //统计全部学生平均班级分班数，且作为基准
        int score = 0;
        //学生总数
        int totalStudentCount = courseList.get(0).getTotalStudentCount();
        //最大允许班级数
        int maxRoomCount = courseList.get(0).getTotalRoomCount();

        List<Integer> sizeList = CalculateSections.calculateSectionsByKnownCount(totalStudentCount, maxRoomCount);
        // The reference size is the middle element of the sizes for the per-slot total spread over
        // all rooms. Each course's middle size under its chosen count is compared with it, so a
        // reference of 40 and a course middle of 35 adds 25.
        int sectionSizeMean = sizeList.get(maxRoomCount / 2);

        //统计每一门课，按照选择的分班方案，得到的平均班级大小
        //根据学生人数和班级平均数差距平方和作为分数

        for (Course c : courseList) {
            //当前选择总班级数
            int localSectionCount = c.getSectionCounter().getSectionCount();
            List<Integer> localSizeList = CalculateSections.calculateSectionsByKnownCount(c.getCourseStudentCount(), localSectionCount);
            int localSectionSizeMean = localSizeList.get(localSectionCount / 2);
            score += (localSectionSizeMean - sectionSizeMean) * (localSectionSizeMean - sectionSizeMean);
        }
        return score;
    }

}
