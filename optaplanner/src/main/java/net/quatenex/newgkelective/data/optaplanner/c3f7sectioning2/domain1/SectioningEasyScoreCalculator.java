package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.List;

import org.optaplanner.core.api.score.buildin.bendable.BendableScore;
import org.optaplanner.core.api.score.calculator.EasyScoreCalculator;

/**
 * Scores a SectioningSolution with the four hard and two soft levels it declares. The three score
 * functions share the work area, so they are called in this order.
 */
public class SectioningEasyScoreCalculator implements EasyScoreCalculator<SectioningSolution, BendableScore> {

	@Override
	public BendableScore calculateScore(SectioningSolution solution) {
		List<Curriculum2A> c2aList = solution.getCurriculum2AList();
		// Only the first hard level is filled and the other three stay 0. Penalties are negated so
		// that a higher score is better.
		int[] hardScores = new int[4];
		int[] softScores = new int[2];
		hardScores[0] = -ScoreFunctions.getCurrentSectionCount(c2aList);
		softScores[0] = -ScoreFunctions.getCurrentSectionDiffScore(c2aList);
		softScores[1] = -ScoreFunctions.getCurrentSection1XScore(c2aList);
		return BendableScore.of(hardScores, softScores);
	}

}
