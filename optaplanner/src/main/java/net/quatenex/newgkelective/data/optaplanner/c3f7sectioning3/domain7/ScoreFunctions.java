/*
 * Computes the score levels from the list of entities, all of which share one GraphWorkArea taken
 * from the first entry. getCurrentSectionCount must run first, because it stores the feasibility
 * result that the other two methods check before doing any work.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.List;

public class ScoreFunctions {

	/**
	 * The score is the squared gap between the total sections and the room count, plus the squared
	 * gap between the 3A sections and the pure-section target. Example: a total of 22 against 20
	 * rooms and 3 pure sections against a target of 5 gives 4 + 4 = 8. An empty list throws at
	 * get(0).
	 */
	public static int getCurrentSectionCount(List<Curriculum2A> c2aList)
	{
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		int maxRoomCount = gwa.getMaxRoomCount();
		int pure3ASectionCount = gwa.getPure3ASectionCount();
		
		int score = 0;
		
		int sectionCountSum = 0;
		for(Curriculum2A c2a:c2aList) //对所有工作区列表的总班级数量
		{
			sectionCountSum += c2a.getSectionCounter().getSectionCount();
		}
		score += (sectionCountSum - maxRoomCount)*(sectionCountSum - maxRoomCount);
		
		int pureSectionCount = 0;
		for(Curriculum2A c2a:c2aList)
		{
			if(c2a.isIs3A())
			{
				pureSectionCount += c2a.getSectionCounter().getSectionCount();
			}
		}
		score += (pureSectionCount - pure3ASectionCount)*(pureSectionCount - pure3ASectionCount);
		
		gwa.setScoreLevel1(score); //保存可行性结果
		return score;
	}
	
	public static int getCurrentSectionDiffScore(List<Curriculum2A> c2aList)
	{
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		if(gwa.getScoreLevel1() > 0)
		{
			// Returns a fixed penalty when the level-one score shows the counts are off, and skips
			// the costly balancing.
			return 10000;
		}
		// Rebuilds the counters and the graph from the current assignment before balancing, so the
		// result reflects only this move.
		gwa.initSectionCounters(c2aList);
		gwa.initGraph();
		gwa.doBalancing();
		return gwa.getBalanceScore();
		
	}

	public static int getCurrentSection1XScore(List<Curriculum2A> c2aList)
	{
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		if(gwa.getScoreLevel1() > 0)
		{
			return 10000;
		}
		
		// Reads a value that was presumably left by the last balancing run in
		// getCurrentSectionDiffScore.
		return gwa.getBalance1XScore();
		
	}

	
}
