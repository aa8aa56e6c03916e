package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import static net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.SectioningSolutionTest.rows;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

/**
 * One 3A group A,B,C whose students fill the 2A sections AB and AC, one each.
 */
public class GraphWorkAreaTest {

	/**
	 * Opens clone 0 of every 2A except BC by picking the second value of its section counter
	 * domain. Every other 2A takes the first value.
	 */
	static SectioningSolution openABandAC(int studentCount, String maxTeacherCountB, List<List<String>> course1XList) {
		SectioningSolution solution = new SectioningSolution(rows("C,A,B," + studentCount), rows("A,6", "B," + maxTeacherCountB, "C,6"),
				null, course1XList, 40, 5, 2, rows("A,40,5,2", "B,40,5,2", "C,40,5,1"));
		for (Curriculum2A c2a : solution.getCurriculum2AList()) {
			boolean open = c2a.getCloneNumber() == 0 && !c2a.getCodeCourse2A().equals("BC");
			c2a.setSectionCounter(c2a.getSectionCounterDomain().get(open ? 1 : 0));
		}
		return solution;
	}

	static int studentCount(SectioningSolution solution, String code2A) {
		// Reads the current count of a 2A from the graph of the first Curriculum2A only.
		return solution.getCurriculum2AList().get(0).getGWA().getNode2AMap().get(code2A).getCurrentStudentCount();
	}

	@Test
	public void balancingEvensOutTheSectionsSharingA3A() {
		// AB is filled to its mean of 40 first and AC gets the other 20; balancing moves 10 over.
		SectioningSolution solution = openABandAC(60, "6", rows());
		BendableScore score = new SectioningEasyScoreCalculator().calculateScore(solution);
		assertEquals(0, score.getHardScore(0));
		assertEquals(30, studentCount(solution, "AB"));
		assertEquals(30, studentCount(solution, "AC"));

		// Students beyond the mean of every open section are spread over all of them.
		solution = openABandAC(100, "6", rows());
		new SectioningEasyScoreCalculator().calculateScore(solution);
		assertEquals(50, studentCount(solution, "AB"));
		assertEquals(50, studentCount(solution, "AC"));
	}

	@Test
	public void oneXScoreCountsWhatIsLeftOfEachCourse() {
		// B keeps 30 students and 1 section: 10 off the mean, beyond the margin, costs 10 * 10 * 10.
		// C keeps 30 students and no section: 1000 each.
		SectioningSolution solution = openABandAC(60, "6", rows());
		assertEquals(-31000, new SectioningEasyScoreCalculator().calculateScore(solution).getSoftScore(1));

		// 12 known 1X students of B make 42, 2 off the mean; B's section is one over its teachers.
		solution = openABandAC(60, "0", rows("B,12"));
		assertEquals(-(4 + 1000 + 30000), new SectioningEasyScoreCalculator().calculateScore(solution).getSoftScore(1));
	}

	@Test
	public void a3AWithoutAnOpenSectionAndAWrongRoomTotalAreHard() {
		SectioningSolution solution = openABandAC(60, "6", rows());
		for (Curriculum2A c2a : solution.getCurriculum2AList()) {
			// Closes every 2A, so the 3A has no open section. The expected hard score then adds
			// 1000 for that 3A and 2 * 100 for the room total.
			c2a.setSectionCounter(c2a.getSectionCounterDomain().get(0));
		}
		BendableScore score = new SectioningEasyScoreCalculator().calculateScore(solution);
		assertEquals(-(1000 + 2 * 100), score.getHardScore(0));
		// The balance levels are not computed while the first level is broken.
		assertEquals(-10000, score.getSoftScore(0));
	}

}
