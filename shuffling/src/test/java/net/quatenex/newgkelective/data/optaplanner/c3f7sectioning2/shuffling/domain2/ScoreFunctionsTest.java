package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import static net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleTest.rows;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleInput;

import org.junit.Test;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

public class ScoreFunctionsTest {

    /**
     * One slot: sizes[0] students of class c1, taught X by Wang, then sizes[1] of c2, taught by Li.
     * Course X has a mean of 4 and a margin of 1.
     */
    static BendableScore keepTeacherScore(String nextTeachingPlan, int... sizes) {
        List<List<String>> selection = new ArrayList<List<String>>();
        List<List<String>> studentClassList = new ArrayList<List<String>>();
        for (int c = 0; c < sizes.length; c++) {
            for (int i = 1; i <= sizes[c]; i++) {
                // Class ids count from c0; the teaching assignment pairs c0 with Wang and c1 with
                // Li.
                selection.add(rows("c" + c + "s" + i + ",X").get(0));
                studentClassList.add(rows("c" + c + "s" + i + ",c" + c).get(0));
            }
        }
        SectioningShuffleInput input = new SectioningShuffleInput();
        input.setTimeSlotCount(1);
        input.setSectionSizeList(rows("X,4,1"));
        input.setStudentCourseSelectionList(selection);
        input.setPreSectionList(rows());
        input.setPre1XList(rows());
        input.setKeepTeacher(true);
        input.setStudentClassList(studentClassList);
        input.setPrevTeachingAssignment(rows("c0,X,Wang", "c1,X,Li"));
        // Plan rows are separated by ";" so one string can hold several teachers.
        input.setNextTeachingPlanList(rows(nextTeachingPlan.split(";")));
        return new ShuffleEasyScoreCalculator().calculateScore(new ShuffleSolution(input));
    }

    static int consolidatingScoreV2(String nextTeachingPlan, int... sizes) {
        // Negated so a penalty reads as a positive number.
        return -keepTeacherScore(nextTeachingPlan, sizes).getSoftScore(0);
    }

    @Test
    public void eachMissingSectionOfATeacherCostsMeanTimesMean() {
        // Wang's 4 students make one full section; his second is missing.
        assertEquals(16, consolidatingScoreV2("X,Wang,2", 4));
        assertEquals(0, consolidatingScoreV2("X,Wang,1", 4));
    }

    @Test
    public void aSmallSectionCostsItsSquaredGapToTheMean() {
        // 3 students against a mean of 4: (4 - 3)^2 = 1.
        assertEquals(1, consolidatingScoreV2("X,Wang,1", 3));
    }

    @Test
    public void aTeacherWithNoSectionsAddsNothing() {
        // Li is absent from the plan, so his jxb count is 0.
        assertEquals(0, consolidatingScoreV2("X,Wang,1", 4, 3));
    }

    @Test
    public void aTeacherGroupWithinTheMarginAddsNothing() {
        // With mean 4 and margin 1, groups of 3 to 5 are in range; 6 is 2 over the mean.
        assertEquals(0, -keepTeacherScore("X,Wang,1", 5).getSoftScore(1));
        // Soft level 1 is scaled by 100 and truncated: (int) (1.414... * 100) = 141.
        assertEquals((int) (Math.sqrt(2) * 100), -keepTeacherScore("X,Wang,1", 6).getSoftScore(1));
    }

}
