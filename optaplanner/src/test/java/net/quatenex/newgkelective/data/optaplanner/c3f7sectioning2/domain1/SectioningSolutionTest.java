/*
 * Solves a 2+X sectioning problem with the solver config on the classpath and checks the composed
 * result. rows turns each comma-separated line into a mutable list of fields, which is the row
 * form every input here takes.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.optaplanner.core.api.solver.SolverFactory;

public class SectioningSolutionTest {

	static List<List<String>> rows(String... lines) {
		List<List<String>> rows = new ArrayList<>();
		for (String line : lines) {
			rows.add(new ArrayList<>(Arrays.asList(line.split(","))));
		}
		return rows;
	}

	@Test
	public void solvesAndComposesTheSections() {
		// The six 3A groups hold 80 + 40 + 40 + 80 + 40 + 40 = 320 students, and the result's
		// student column must add back up to that.
		List<List<String>> course3AList = rows("phy,che,bio,80", "phy,che,geo,40", "bio,geo,phy,40",
				"his,geo,pol,80", "che,bio,pol,40", "phy,his,pol,40");
		SectioningSolution problem = new SectioningSolution(course3AList,
				rows("phy,6", "che,6", "bio,6", "his,6", "geo,6", "pol,6"), rows("che,phy"), rows(),
				40, 5, 6, rows("phy,40,5,6", "che,40,5,4", "bio,40,5,4", "his,40,5,3", "geo,40,5,4", "pol,40,5,4"));

		SectioningSolution best = SolverFactory.<SectioningSolution>createFromXmlResource(
				"solver1/sectioningSolverConfig.xml").buildSolver().solve(problem);
		List<List<String>> result = best.composeResult();

		assertEquals(0, best.getScore().getHardScore(0));
		int studentCount = 0;
		Map<String, Integer> sectionCountBy2A = new HashMap<>();
		for (List<String> row : result) {
			// The pair che,phy is passed as the pair to exclude, so no result row may open it.
			assertFalse(row.get(0).equals("che") && row.get(1).equals("phy"));
			// Keys join the two 2A courses, so phy,che becomes phyche; a repeated pair would
			// overwrite its earlier count.
			sectionCountBy2A.put(row.get(0) + row.get(1), Integer.parseInt(row.get(2)));
			studentCount += Integer.parseInt(row.get(6));
		}
		assertEquals(320, studentCount);
		// The sections over all 2A pairs must total 6, the same 6 passed to the constructor after
		// mean 40 and margin 5.
		assertEquals(6, sectionCountBy2A.values().stream().mapToInt(Integer::intValue).sum());
	}

}
