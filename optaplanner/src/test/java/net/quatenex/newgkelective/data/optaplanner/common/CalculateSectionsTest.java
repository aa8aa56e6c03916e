/*
 * Pins the section sizes CalculateSections gives for a known count and for the mean-plus-margin
 * cap, including the empty cases.
 */
package net.quatenex.newgkelective.data.optaplanner.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CalculateSectionsTest {

    @Test
    public void splitsAKnownCountAsEvenlyAsPossibleLargerFirst() {
        assertEquals(Arrays.asList(34, 33, 33), CalculateSections.calculateSectionsByKnownCount(100, 3));
        assertEquals(Arrays.asList(25, 25, 25, 25), CalculateSections.calculateSectionsByKnownCount(100, 4));
        // A count of 0 skips the loop, so no division by zero takes place.
        assertEquals(Collections.emptyList(), CalculateSections.calculateSectionsByKnownCount(100, 0));
    }

    @Test
    public void sectioningOpensTheFewestSectionsWithinMeanPlusMargin() {
        assertEquals(Arrays.asList(45), CalculateSections.calculateSectioning(45, 40, 5));
        // 46 is one over the cap of 40 + 5 = 45, so a second section opens and the students split
        // 23 and 23.
        assertEquals(Arrays.asList(23, 23), CalculateSections.calculateSectioning(46, 40, 5));
        assertEquals(Arrays.asList(34, 33, 33), CalculateSections.calculateSectioning(100, 40, 5));
        assertEquals(Collections.emptyList(), CalculateSections.calculateSectioning(0, 40, 5));
    }

}
