/*
 * Limits OptaPlanner swap moves to pairs of entities that are both 3A or both not, and that
 * currently hold different section counts. Swapping equal counts would leave every section count
 * unchanged.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionFilter;
import org.optaplanner.core.impl.heuristic.selector.move.generic.SwapMove;
import org.optaplanner.core.impl.score.director.ScoreDirector;

public class SameSectionTypeSwapFilter implements SelectionFilter<SectioningSolution, SwapMove> {

	@Override
	public boolean accept(ScoreDirector<SectioningSolution> scoreDirector, SwapMove move) {
		//只允许类型相同且班级数不同的两个志愿交换
		Curriculum2A leftC2A = (Curriculum2A)move.getLeftEntity();
		Curriculum2A rightC2A = (Curriculum2A)move.getRightEntity();
		// Both entities must already have a sectionCounter assigned, or this line throws a
		// NullPointerException.
		if(leftC2A.isIs3A() == rightC2A.isIs3A()
				&& leftC2A.getSectionCounter().getSectionCount() != rightC2A.getSectionCounter().getSectionCount())
		{
			return true;
		}else
		{
			return false;
		}
	}

}
