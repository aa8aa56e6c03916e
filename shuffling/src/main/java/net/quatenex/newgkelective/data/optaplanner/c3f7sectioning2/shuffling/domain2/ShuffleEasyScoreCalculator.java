/*
 * Computes the shuffle's score from scratch on each call. Student courses are grouped by time slot
 * once. Each slot then stores its own list for the soft-level functions, adds its repeated student
 * ids to a conflict count, and estimates the rooms it needs. The soft levels are computed only
 * when keepTeacher is set, and only after every slot's list has been refreshed.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;
import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.optaplanner.core.api.score.buildin.bendable.BendableScore;
import org.optaplanner.core.api.score.calculator.EasyScoreCalculator;

/**
 * Scores a ShuffleSolution: hard[0] counts each student's courses in one slot beyond one, hard[1]
 * the rooms each slot uses beyond maxRoomCount; the soft levels score keeping teachers, and stay 0
 * when that is off.
 */
public class ShuffleEasyScoreCalculator implements EasyScoreCalculator<ShuffleSolution, BendableScore> {

    @Override
    public BendableScore calculateScore(ShuffleSolution solution) {
        List<TimeSlot> tsList = solution.getTimeSlotList();
        List<StudentCourse> scList = solution.getStudentCourseList();
        // groupingBy creates no entry for a slot with no student course, hence the getOrDefault
        // below.
        Map<TimeSlot, List<StudentCourse>> studentCourseByTimeSlot = scList.stream().collect(Collectors.groupingBy(StudentCourse::getTimeSlot));

        int studentConflictCount = 0;
        int roomOverflowCount = 0;
        for (TimeSlot ts : tsList) {
            List<StudentCourse> studentCourseList = studentCourseByTimeSlot.getOrDefault(ts, new ArrayList<StudentCourse>());
            // This must run for every slot, empty ones included, before the soft-level functions
            // read these lists; otherwise a slot emptied by a move would keep its old list.
            ts.setFullStudentCourseList(studentCourseList);

            // A student with three courses in one slot adds 3 - 1 = 2.
            studentConflictCount += studentCourseList.size() - (int) studentCourseList.stream().map(StudentCourse::getStudentId).distinct().count();

            // The slot's pre sections plus the sections each course needs for its students here.
            int roomCount = ts.getPreSectionCount();
            Map<Course, Long> studentCountByCourse = studentCourseList.stream().collect(Collectors.groupingBy(StudentCourse::getCourse, Collectors.counting()));
            for (Map.Entry<Course, Long> me : studentCountByCourse.entrySet()) {
                // For example, 9 students of a course with mean 4 and margin 1 need ceil(9 / 5) =
                // 2 rooms.
                roomCount += CalculateSections.calculateSectioning(me.getValue().intValue(), me.getKey().getSectionSizeMean(), me.getKey().getSectionSizeMargin()).size();
            }
            if (roomCount > solution.getMaxRoomCount()) {
                // Only the excess counts: 5 rooms against a limit of 3 adds 2.
                roomOverflowCount += roomCount - solution.getMaxRoomCount();
            }
        }

        int[] hardScores = new int[2];
        int[] softScores = new int[2];
        hardScores[0] = -studentConflictCount;
        hardScores[1] = -roomOverflowCount;
        if (solution.isKeepTeacher()) {
            softScores[0] = -ScoreFunctions.getStudentTeacherConsolidatingScoreV2(tsList);
            softScores[1] = -ScoreFunctions.getStudentTeacherConsolidatingScore(scList);
        }
        return BendableScore.of(hardScores, softScores);
    }

}
