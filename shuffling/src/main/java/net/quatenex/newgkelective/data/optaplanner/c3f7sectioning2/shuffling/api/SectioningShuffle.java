/*
 * Runs the shuffle job. shuffle builds a ShuffleSolution from the input, solves it with a solver
 * built from a classpath XML config, and turns the best solution into a ShuffleSolutionResult.
 * While the solver runs, solve logs each new best score level by level, and it returns only when
 * the solver stops.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.api;

import java.io.IOException;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2.ShuffleSolution;
import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2.ShuffleSolutionResult;

import org.optaplanner.core.api.score.buildin.bendable.BendableScore;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.api.solver.SolverFactory;
import org.optaplanner.core.api.solver.event.BestSolutionChangedEvent;
import org.optaplanner.core.api.solver.event.SolverEventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds an OptaPlanner solver from a classpath XML config and places each student's courses in
 * time slots from the given input.
 */
public class SectioningShuffle {

    final static Logger LOG = LoggerFactory.getLogger(SectioningShuffle.class);

    /**
     * A classpath resource path, loaded again on every call to shuffle.
     */
    private String configFileName = "solver2/sectioningShuffleSolverConfig.xml";
    private SectioningShuffleInput sectioningShuffleInput;

    public SectioningShuffle(final SectioningShuffleInput sectioningShuffleInput) {
        this.sectioningShuffleInput = sectioningShuffleInput;
    }

    public ShuffleSolutionResult shuffle() throws IOException {
        // The constructor gives each student course a starting slot, so the solver begins from a
        // full assignment.
        ShuffleSolution solution = new ShuffleSolution(sectioningShuffleInput);
        ShuffleSolution resultSolution = solve(solution, configFileName);
        return resultSolution.composeResult();
    }

    private ShuffleSolution solve(ShuffleSolution shuffleSolution, String configFileName)
            throws IOException {
        // A new factory and solver are built on each call, so no solver state carries over between
        // shuffles.
        SolverFactory<ShuffleSolution> solverFactory = SolverFactory.createFromXmlResource(configFileName);
        Solver<ShuffleSolution> solver = solverFactory.buildSolver();

        solver.addEventListener(new SolverEventListener<ShuffleSolution>() {
            public void bestSolutionChanged(BestSolutionChangedEvent<ShuffleSolution> event) {
                // Two hard and two soft levels, matching the solution's annotation.
                BendableScore score = (BendableScore) event.getNewBestScore();
                LOG.info("hard[0]: " + score.getHardScore(0) + "  hard[1]: " + score.getHardScore(1)
                        + "  soft[0]: " + score.getSoftScore(0) + "  soft[1]: " + score.getSoftScore(1));
            }
        });

        // Blocks until the solver stops, then returns the best solution found; its student courses
        // hold the chosen time slots.
        return solver.solve(shuffleSolution);
    }

}
