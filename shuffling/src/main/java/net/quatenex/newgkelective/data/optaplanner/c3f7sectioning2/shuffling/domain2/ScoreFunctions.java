/*
 * Computes penalty scores for how students placed in time slots, courses and teachers fit each
 * course's section size target; both methods only add non-negative amounts, so a lower total means
 * smaller deviations. The first walks a flat StudentCourse list grouped by slot, course and
 * teacher. The second works per course across time slots, credits each teacher only as many groups
 * as both the slot's section count and the teacher's jxbCount allow, and charges for capacity left
 * unused. No state is kept between calls.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;
import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreFunctions {
    static final Logger LOG = LoggerFactory.getLogger(ScoreFunctions.class);


    /**
     * Each teacher's group within one slot and course is checked against mean plus or minus
     * margin; with mean 40 and margin 5, a group of 30 adds (int)(sqrt(30)*100) = 547, a group of
     * 50 adds (int)(sqrt(10)*100) = 316, and 35 to 45 adds nothing.
     */
    public static int getStudentTeacherConsolidatingScore(List<StudentCourse> scList) {
        int score = 0;

        Map<TimeSlot, List<StudentCourse>> studentCourseByTimeSlot = scList.stream().collect(Collectors.groupingBy(StudentCourse::getTimeSlot));

        for (Map.Entry<TimeSlot, List<StudentCourse>> me1 : studentCourseByTimeSlot.entrySet()) {
            Map<Course, List<StudentCourse>> studentCourseByCourse = me1.getValue().stream().collect(Collectors.groupingBy(StudentCourse::getCourse));

            for (Map.Entry<Course, List<StudentCourse>> me2 : studentCourseByCourse.entrySet()) {
                Map<Teacher, List<StudentCourse>> studentCourseByTeacher = me2.getValue().stream().collect(Collectors.groupingBy(StudentCourse::getTeacher));

                int courseSectionMean = me2.getKey().getSectionSizeMean();
                int courseSectionMargin = me2.getKey().getSectionSizeMargin();

                for (Map.Entry<Teacher, List<StudentCourse>> me3 : studentCourseByTeacher.entrySet()) {

                    //教师对该班级都不带
                    if (me3.getKey().getJxbCount() == 0) {
                        // Teachers with jxbCount 0 are skipped, so students assigned to them never
                        // count against the score.
                        continue;
                    }

                    int studentCount = me3.getValue().size();

                    // Below the range the penalty grows with the group size itself, not with the
                    // shortfall, so a group of 1 costs less than a group of 30.
                    if (studentCount < courseSectionMean - courseSectionMargin) {
                        score += (int) (Math.sqrt(studentCount * 1.0) * 100);
                    } else if (studentCount > courseSectionMean + courseSectionMargin) {
                        score += (int) (Math.sqrt((studentCount - courseSectionMean) * 1.0) * 100);
                    }
                }
            }
        }

        return score;
    }

    /**
     * Only the first slot's course and teacher lists are read, so tsList must be non-empty;
     * courses and teachers are matched by reference, while recorded groups are matched back to
     * teachers by name. Example with mean 40: a teacher with jxbCount 2 whose groups are 38 in
     * slot A (1 section) and 30 in slot B (0 sections) gets 4 for A, nothing for B and 1600 for
     * the unused capacity, 1604 in all.
     */
    public static int getStudentTeacherConsolidatingScoreV2(List<TimeSlot> tsList) {
        int score = 0;

        //从tsList中获取courseList 和allTeacherList
        List<Course> courseList = tsList.get(0).getCourseList();
        List<Teacher> allTeacherList = tsList.get(0).getTeacherList();

        //针对每门课程独立考虑。因为每门课程的老师只带自己的课，独立考虑不会相互影响。
        for (Course currentCourse : courseList) {
            //得到该门课的老师列表：每个老师都有自己的订单。最多jxbCount个单子，即只能带jxbCount个班。
            List<Teacher> teacherList = allTeacherList.stream().filter(e -> e.getCourse() == currentCourse).sorted((x, y) -> y.getJxbCount() - x.getJxbCount()).collect(Collectors.toList());
            if (teacherList.size() == 0) {
                continue;
            }

            //该门课，每个老师在每个时间片可能带的班

            List<List<String>> tempTeacherSectionList = new ArrayList<>();

            //得到该门课的班级规模目标和允许偏差
            int sectionSizeMean = currentCourse.getSectionSizeMean();
            int sectionSizeMargin = currentCourse.getSectionSizeMargin();

            //再遍历每个时间片, 以及该时间片的老师和老师带的班
            //concreteCouseName(课程) timeSlot(时间片) teacherName(老师) sectionSize(班级规模）
            //采用以课程为粒度进行统计和目标达成。
            Map<String, Integer> sectionCountByTimeSlot = new HashMap<>();
            for (TimeSlot ts : tsList) {
                List<StudentCourse> studentCourseList = ts.getFullStudentCourseList();

                //以课程为粒度进行统计
                //(1) 得到该课程在该时间片下的班级数。
                int studentCourseCount = studentCourseList.stream().filter(e -> e.getCourse() == currentCourse).collect(Collectors.counting()).intValue();
                // The slot's section budget for this course is the size of the list
                // CalculateSections returns for the student count, mean and margin.
                int localSectionCount = CalculateSections.calculateSectioning(studentCourseCount, sectionSizeMean, sectionSizeMargin).size();
                sectionCountByTimeSlot.put(ts.getTimeSlotName(), localSectionCount);

                //(2) 得到每个老师带的学生数。
                Map<Teacher, Long> teacherStudentCourseCounter = studentCourseList.stream()
                        .filter(e -> e.getCourse() == currentCourse && e.getTeacher().getJxbCount() > 0)
                        .collect(Collectors.groupingBy(StudentCourse::getTeacher, Collectors.counting()));
                //(2.1) 统计本次所有老师的所有单子
                for (Map.Entry<Teacher, Long> me : teacherStudentCourseCounter.entrySet()) {
                    // Each row is course name, slot name, teacher name and student count; rows are
                    // then sorted by count, largest first, so bigger groups claim section budget
                    // first.
                    List<String> oneTeacherSection = new ArrayList<>();
                    oneTeacherSection.add(currentCourse.getCourseName());
                    oneTeacherSection.add(ts.getTimeSlotName());
                    oneTeacherSection.add(me.getKey().getTeacherName());
                    oneTeacherSection.add(me.getValue().toString());
                    tempTeacherSectionList.add(oneTeacherSection);
                }
            }
            //按每个老师班的大小，从大到小排序
            Collections.sort(tempTeacherSectionList, (x, y) -> Integer.parseInt(y.get(3)) - Integer.parseInt(x.get(3)));

            //以老师的订单为粒度来进行打分。
            for (Teacher teacher : teacherList) {
                // Teachers come in descending jxbCount order and all draw on the shared per-slot
                // section counts, so earlier teachers can use up the budget before later ones.
                int jxbCount = teacher.getJxbCount();

                //找到该老师对应的订单
                for (List<String> oneTeacherSection : tempTeacherSectionList) {
                    if (oneTeacherSection.get(2).equals(teacher.getTeacherName())) {
                        //这是该老师的订单. 只有该时间片的班级数大于0时，才贴补该老师
                        String timeSlotName = oneTeacherSection.get(1);
                        Integer remainSectionCount = sectionCountByTimeSlot.get(timeSlotName);
                        if (remainSectionCount == 0) {
                            continue;
                        }
                        //消化一个老师订单，分配一个班
                        remainSectionCount--;
                        sectionCountByTimeSlot.put(timeSlotName, remainSectionCount);

                        //对于每个小班进行加分
                        int tempSectionSize = Integer.parseInt(oneTeacherSection.get(3));
                        // Example with mean 40: a group of 35 adds (40-35)^2 = 25.
                        if (tempSectionSize < sectionSizeMean) {
                            score += (sectionSizeMean - tempSectionSize) * (sectionSizeMean - tempSectionSize);
                        }
                        jxbCount--;
                    }
                    if (jxbCount == 0) {
                        break;
                    }
                }
                //如果还有未消化的班，部分教师的订单可能永远无法被带到。
                for (int j = jxbCount; j > 0; j--) {
                    //处罚还没有消化的订单
                    score += sectionSizeMean * sectionSizeMean;
                }
            }
        }
        return score;
    }


}
