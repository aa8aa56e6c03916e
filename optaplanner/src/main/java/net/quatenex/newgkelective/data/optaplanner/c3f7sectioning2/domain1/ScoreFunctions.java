/*
 * Static scoring helpers that work over the whole Curriculum2A list and reach the shared
 * GraphWorkArea through its first entity, so an empty list throws. getCurrentSectionCount must run
 * first on each state: it stores its penalty as level 1, and the other two helpers return a flat
 * 10000 while that penalty is positive. getCurrentSection1XScore does not rebalance; it reads
 * whatever the last getCurrentSectionDiffScore call left.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.List;

public class ScoreFunctions {
	public static int getCurrentSectionCount(List<Curriculum2A> c2aList) {
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		
		int maxRoomCount = gwa.getMaxRoomCount();
		
		int score = 0;

		// Hard - the number of sections should equal the total number of rooms.
		int sectionCountSum = 0;
		for (Curriculum2A c2a : c2aList) {
			sectionCountSum = sectionCountSum + (c2a.getSectionCounter()).getSectionCount();
		}
		
		if (sectionCountSum > maxRoomCount) {
			// For example, 12 sections against 10 rooms adds 200, and so do 8 sections.
			score = score + 100 * (sectionCountSum - maxRoomCount);
		} else if (sectionCountSum < maxRoomCount) {
			score = score + 100 * (maxRoomCount - sectionCountSum);
		}
		
		// Hard - every 3A must appear in at least one section.
		gwa.initSectionCounters(c2aList);
		score = score + 1000 * gwa.getNode3AWithout2A().size();
		
		gwa.setScoreLevel1(score);
		return score;
	}

	public static int getCurrentSectionDiffScore(List<Curriculum2A> c2aList) {
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		if (gwa.getScoreLevel1() > 0) {
			return 10000;
		} 
		
		gwa.initSectionCounters(c2aList);
		gwa.initGraph();
		gwa.doBalancing();
		return gwa.getBalanceScore2();
	}

	public static int getCurrentSection1XScore(List<Curriculum2A> c2aList) {
		GraphWorkArea gwa = c2aList.get(0).getGWA();
		if (gwa.getScoreLevel1() > 0) {
			return 10000;
		} 
		
		return gwa.getBalance1XScore();
	}

	
}
