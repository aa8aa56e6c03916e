/*
 * Holds the planning problem: one Course entity per input course with a positive student count,
 * plus a shared list of SectionCounter facts numbered 1 to maxRoomCount from which each course
 * picks its section count. The constructor's steps must run in order. Courses and the per-slot
 * student total come first, then the counters, then initLinks, which needs both to give each
 * course a narrowed value range and a starting value. After solving, composeResult reads each
 * course's chosen counter back into rows.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api.BestSectionCountInput;
import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;
import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.drools.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.solution.drools.ProblemFactProperty;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

@PlanningSolution
public class BestSectionCountSolution extends AbstractPersistable {

    private String appName;
    private int maxRoomCount;
    private int timeSlotCount;

    private int totalStudentCount;

    private List<Course> courseList;

    private List<SectionCounter> sectionCounterList;

    @PlanningScore(bendableHardLevelsSize = 4, bendableSoftLevelsSize = 2)
    private BendableScore score;

    public BestSectionCountSolution() {

    }

    public BestSectionCountSolution(BestSectionCountInput bestSectionCountInput) {
        this.maxRoomCount = bestSectionCountInput.getMaxRoomCount();
        this.timeSlotCount = bestSectionCountInput.getTimeSlotCount();

        populateCourseList(bestSectionCountInput);
        populateSectionCounterList();
        initLinks();
    }

    private void initLinks() {
        // The first element of the list for the per-slot total over maxRoomCount is used as the
        // target section size, and 15 percent of it, truncated, as the margin; a mean of 45 gives
        // a margin of 6.
        List<Integer> sizeList = CalculateSections.calculateSectionsByKnownCount(totalStudentCount, maxRoomCount);
        int sectionSizeMean = sizeList.get(0);
        int sectionSizeMargin = (int)(sectionSizeMean * 0.15);

        int range = 3;
        for (Course c : courseList) {
            //本课程学生人数
            int studentCount = c.getCourseStudentCount();
            //指出平均班级大小的分班数量
            int sectionCount = CalculateSections.calculateSectioning(studentCount, sectionSizeMean, sectionSizeMargin).size();
            // A course that needs more sections than there are rooms starts at maxRoomCount.
            sectionCount = sectionCount > maxRoomCount ? maxRoomCount : sectionCount;
            // A course may only choose counts within range of its starting count, clipped to
            // 1..maxRoomCount. With maxRoomCount 10 and a start of 9, the bounds are 6 and 11, so
            // subList(5, 10) holds counters 6 to 10. A start of 2 gives bounds 1 and 6, which hold
            // counters 1 to 5.
            int lowerBound = sectionCount - range < 1 ? 1 : sectionCount - range;
            int upperBound = sectionCount + range + 1 > maxRoomCount + 1 ? maxRoomCount + 1 : sectionCount + range + 1;
            // subList is a view of the shared list, so courses share SectionCounter instances;
            // index i holds the counter for i+1 sections, which is why sectionCount - 1 picks the
            // start.
            List<SectionCounter> sectionCounterDomain = sectionCounterList.subList(lowerBound - 1, upperBound - 1);
            c.setSectionCounterDomain(sectionCounterDomain);
            c.setSectionCounter(sectionCounterList.get(sectionCount - 1));
        }

    }

    private void populateSectionCounterList() {
        sectionCounterList = new ArrayList<SectionCounter>();
        for (int i = 1; i <= maxRoomCount; i++) {
            sectionCounterList.add(new SectionCounter(i));
        }
    }

    private void populateCourseList(BestSectionCountInput bestSectionCountInput) {
        courseList = new ArrayList<Course>();
        totalStudentCount = 0;
        List<List<String>> rawCourseStudentCountList = bestSectionCountInput.getCourseStudentCountList();
        int maxRoomCount = bestSectionCountInput.getMaxRoomCount();
        for (List<String> line : rawCourseStudentCountList) {
            String courseName = line.get(0);
            // A non-numeric count throws NumberFormatException; counts of zero or less are dropped
            // before they reach the total.
            int studentCount = Integer.parseInt(line.get(1));
            if (studentCount <= 0) {
                continue;
            }
            Course oneCourse = new Course();
            oneCourse.setCourseName(courseName);
            oneCourse.setCourseStudentCount(studentCount);
            oneCourse.setTotalRoomCount(maxRoomCount);
            courseList.add(oneCourse);
            totalStudentCount += studentCount;
        }
        // Integer division turns the sum into students per time slot, e.g. 900 over 3 slots gives
        // 300. This value and the slot count are copied into every course so the score functions
        // can read them from any course.
        totalStudentCount = totalStudentCount / timeSlotCount;
        for (Course c : courseList) {
            c.setTotalStudentCount(totalStudentCount);
            c.setTimeSlotCount(timeSlotCount);
        }
    }

    public List<List<String>> composeResult() {
        List<List<String>> result = new ArrayList<List<String>>();
        for (Course c : courseList) {
            List<String> line = new ArrayList<String>();
            // Each row holds, in order, the name, the chosen section count, the student count and
            // the size list's toString, all as strings.
            int localSectionCount = c.getSectionCounter().getSectionCount();
            int localStudentCount = c.getCourseStudentCount();
            line.add(c.getCourseName());
            line.add(localSectionCount + "");
            List<Integer> localSizeList = CalculateSections.calculateSectionsByKnownCount(localStudentCount, localSectionCount);
            line.add(localStudentCount + "");
            line.add(localSizeList + "");
            result.add(line);
        }
        return result;
    }

    public BendableScore getScore() {
        return score;
    }

    public void setScore(BendableScore score) {
        this.score = score;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @ProblemFactCollectionProperty
    public List<SectionCounter> getSectionCounterList() {
        return sectionCounterList;
    }

    public void setSectionCounterList(List<SectionCounter> sectionCounterList) {
        this.sectionCounterList = sectionCounterList;
    }

    @PlanningEntityCollectionProperty
    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    @ProblemFactProperty
    public int getMaxRoomCount() {
        return maxRoomCount;
    }

    public void setMaxRoomCount(final int maxRoomCount) {
        this.maxRoomCount = maxRoomCount;
    }

}
