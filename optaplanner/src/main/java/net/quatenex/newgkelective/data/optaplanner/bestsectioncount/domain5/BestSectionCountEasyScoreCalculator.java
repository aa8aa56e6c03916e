package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5;

import org.optaplanner.core.api.score.buildin.bendable.BendableScore;
import org.optaplanner.core.api.score.calculator.EasyScoreCalculator;

/**
 * Scores a BestSectionCountSolution with the four hard and two soft levels it declares: hard[0]
 * penalizes sections beyond what the rooms and time slots hold, soft[0] the gap between each
 * course's section size and the baseline size.
 */
public class BestSectionCountEasyScoreCalculator implements EasyScoreCalculator<BestSectionCountSolution, BendableScore> {

    @Override
    public BendableScore calculateScore(BestSectionCountSolution solution) {
        // Only hard[0] and soft[0] get values. The other levels stay zero so the arrays keep the
        // four hard and two soft levels declared on the solution.
        int[] hardScores = new int[4];
        int[] softScores = new int[2];
        hardScores[0] = -ScoreFunctions.getCurrentSectionCount(solution.getCourseList());
        softScores[0] = -ScoreFunctions.getCurrentSectionDiffScore(solution.getCourseList());
        return BendableScore.of(hardScores, softScores);
    }

}
