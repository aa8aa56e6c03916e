/*
 * Runs the section-count optimisation end to end. The input becomes a planning solution, which
 * goes to an OptaPlanner solver built from a classpath XML config, and the best solution found is
 * turned back into result rows. While solving runs, a listener logs each improved best score. Each
 * call to calculateSectionCount builds a fresh solution and a fresh solver, so no solver state
 * carries over between calls.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api;

import java.io.IOException;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5.BestSectionCountSolution;

import org.optaplanner.core.api.score.buildin.bendable.BendableScore;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.api.solver.SolverFactory;
import org.optaplanner.core.api.solver.event.BestSolutionChangedEvent;
import org.optaplanner.core.api.solver.event.SolverEventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BestSectionCount {

    final static Logger LOG = LoggerFactory.getLogger(BestSectionCount.class);

    /**
     * Loaded as a classpath resource by SolverFactory.createFromXmlResource, not as a file-system
     * path.
     */
    private String configFileName = "solver5/bestSectionCountSolverConfig.xml";
    private BestSectionCountInput bestSectionCountInput;

    public BestSectionCount(final BestSectionCountInput bestSectionCountInput) {
        this.bestSectionCountInput = bestSectionCountInput;
    }

    public List<List<String>> calculateSectionCount() throws IOException {
        BestSectionCountSolution solution = new BestSectionCountSolution(bestSectionCountInput);
        BestSectionCountSolution resultSolution = solve(solution, configFileName);
        return resultSolution.composeResult();
    }

    private BestSectionCountSolution solve(BestSectionCountSolution sectionSolution, String configFileName)
            throws IOException {
        SolverFactory<BestSectionCountSolution> solverFactory = SolverFactory.createFromXmlResource(configFileName);
        Solver<BestSectionCountSolution> solver = solverFactory.buildSolver();

        solver.addEventListener(new SolverEventListener<BestSectionCountSolution>() {
            public void bestSolutionChanged(BestSolutionChangedEvent<BestSectionCountSolution> event) {
                BendableScore score = (BendableScore) event.getNewBestScore();
                // The cast and the fixed indices assume the score is a BendableScore with four
                // hard and two soft levels; with fewer levels these calls would throw.
                LOG.info("hard[0]: " + score.getHardScore(0) + "  hard[1]: " + score.getHardScore(1) + "  hard[2]: " + score.getHardScore(2) + "  hard[3]: "
                        + score.getHardScore(3) + "  soft[0]: " + score.getSoftScore(0) + "  soft[1]: " + score.getSoftScore(1));
            }
        });

        // Blocks until the configured termination is reached, then returns the best solution seen.
        return solver.solve(sectionSolution);

    }

}
