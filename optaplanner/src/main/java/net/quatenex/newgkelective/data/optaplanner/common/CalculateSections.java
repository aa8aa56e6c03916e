package net.quatenex.newgkelective.data.optaplanner.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a number of students into section sizes.
 */
public class CalculateSections {

    /**
     * Sizes of sectionCount sections adding up to studentCount, as equal as possible, larger ones
     * first: (100, 3) gives [34, 33, 33]. A section count of zero or less gives an empty list.
     */
    public static List<Integer> calculateSectionsByKnownCount(int studentCount, int sectionCount) {
        List<Integer> sizeList = new ArrayList<Integer>();
        for (int i = 0; i < sectionCount; i++) {
            // The first studentCount % sectionCount sections take one extra student, so the larger
            // sizes come first: 100 over 3 is 33 each, plus 1 for section 0.
            sizeList.add(studentCount / sectionCount + (i < studentCount % sectionCount ? 1 : 0));
        }
        return sizeList;
    }

    /**
     * The fewest sections in which none holds more than mean + margin students, split as above:
     * (100, 40, 5) gives [34, 33, 33]. No students give an empty list.
     */
    public static List<Integer> calculateSectioning(int studentCount, int sectionSizeMean, int sectionSizeMargin) {
        int maxSectionSize = sectionSizeMean + sectionSizeMargin;
        // This is ceiling division. For 46 students and a maximum of 45, (46 + 44) / 45 = 2
        // sections.
        int sectionCount = studentCount <= 0 ? 0 : (studentCount + maxSectionSize - 1) / maxSectionSize;
        return calculateSectionsByKnownCount(studentCount, sectionCount);
    }

}
