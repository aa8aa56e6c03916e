/*
 * Filters swap moves between two Curriculum2A entities, so the solver only tries a swap when the
 * two section counts differ.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionFilter;
import org.optaplanner.core.impl.heuristic.selector.move.generic.SwapMove;
import org.optaplanner.core.impl.score.director.ScoreDirector;

public class SameSectionTypeSwapFilter implements SelectionFilter<SectioningSolution, SwapMove> {
	@Override
    public boolean accept(ScoreDirector<SectioningSolution> scoreDirector, SwapMove move) {
		Curriculum2A leftC2A = (Curriculum2A)move.getLeftEntity();
		Curriculum2A rightC2A = (Curriculum2A)move.getRightEntity();
		
		// Equal counts would swap nothing, so such moves are dropped.
		if (leftC2A.getSectionCounter().getSectionCount() != rightC2A.getSectionCounter().getSectionCount()) {
			return true;
		}
		return false;
	}
}
