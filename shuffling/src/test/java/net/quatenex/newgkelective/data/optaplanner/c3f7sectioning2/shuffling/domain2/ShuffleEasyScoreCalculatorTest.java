package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import static net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleTest.rows;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api.SectioningShuffleInput;

import org.junit.Test;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

public class ShuffleEasyScoreCalculatorTest {

    /**
     * 12 students of course X, all starting in T1, where X needs 2 sections of at most 10.
     */
    static SectioningShuffleInput input(List<List<String>> preSectionList, List<List<String>> pre1XList) {
        List<List<String>> selection = new ArrayList<List<String>>();
        for (int i = 1; i <= 12; i++) {
            selection.add(rows("s" + i + ",X").get(0));
        }
        SectioningShuffleInput input = new SectioningShuffleInput();
        input.setTimeSlotCount(2);
        input.setMaxRoomCount(2);
        // Y has no students, so it exists only for the pre section and pre-1X cases.
        input.setSectionSizeList(rows("X,8,2", "Y,8,2"));
        input.setStudentCourseSelectionList(selection);
        input.setPreSectionList(preSectionList);
        input.setPre1XList(pre1XList);
        return input;
    }

    static BendableScore score(SectioningShuffleInput input) {
        return new ShuffleEasyScoreCalculator().calculateScore(new ShuffleSolution(input));
    }

    @Test
    public void roomsOfASlotAreItsPreSectionsPlusTheSectionsOfEachCourse() {
        // 12 students over a maximum of 10 give X two sections in T1, which fills both rooms.
        assertEquals(0, score(input(rows(), rows())).getHardScore(1));
        // A pre section in T1 takes a third room there; one in T2 fits.
        assertEquals(-1, score(input(rows("Y,1,T1"), rows())).getHardScore(1));
        assertEquals(0, score(input(rows("Y,1,T2"), rows())).getHardScore(1));
    }

    @Test
    public void aStudentWithTwoCoursesInOneSlotIsAConflict() {
        // s1's pre-1X Y shares T1 with its X, and Y needs a third room there.
        BendableScore score = score(input(rows(), rows("s1,Y,T1")));
        // Hard level 0 counts the slot clash; level 1 counts Y's section as the third room.
        assertEquals(-1, score.getHardScore(0));
        assertEquals(-1, score.getHardScore(1));
        assertEquals(0, score(input(rows(), rows("s1,Y,T2"))).getHardScore(0));
    }

}
