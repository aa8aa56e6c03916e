/*
 * Runs BestSectionCount on small inputs and checks the rows it returns, each read as [course,
 * section count, student count, section sizes]. The first test checks that a course with no
 * students gets no row, that each row's sizes match its section count and add up to its student
 * count, and that all sections fit in rooms times slots. The second pins exact rows for a one-room
 * case.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BestSectionCountTest {

    @Test
    public void calculatesSectionCountForEachCourseWithStudents() throws Exception {
        BestSectionCountInput input = new BestSectionCountInput();
        input.setMaxRoomCount(10);
        input.setTimeSlotCount(3);
        input.setCourseStudentCountList(new ArrayList<List<String>>(Arrays.asList(
                Arrays.asList("physics", "180"), Arrays.asList("chemistry", "150"),
                Arrays.asList("biology", "120"), Arrays.asList("history", "90"),
                Arrays.asList("geography", "60"), Arrays.asList("politics", "0"),
                Arrays.asList("technology", "30"))));

        List<List<String>> result = new BestSectionCount(input).calculateSectionCount();

        // Seven courses go in, and politics has 0 students, so six rows are expected.
        assertEquals(6, result.size());
        int totalSectionCount = 0;
        for (List<String> row : result) {
            assertTrue(!row.get(0).equals("politics"));
            int sectionCount = Integer.parseInt(row.get(1));
            // Brackets and spaces are stripped so that a sizes string such as "[34, 33, 33]"
            // splits into three numbers.
            String[] sizes = row.get(3).replaceAll("[\\[\\] ]", "").split(",");
            assertEquals(sectionCount, sizes.length);
            int studentCount = 0;
            for (String size : sizes) {
                studentCount += Integer.parseInt(size);
            }
            assertEquals(Integer.parseInt(row.get(2)), studentCount);
            totalSectionCount += sectionCount;
        }
        // Ten rooms over three time slots hold at most 30 sections in all.
        assertTrue(totalSectionCount <= 10 * 3);
    }

    @Test
    public void aCourseNeedingMoreSectionsThanRoomsGetsAllRooms() throws Exception {
        // 60 students per slot make a mean of 60, so physics would need 2 sections in 1 room.
        BestSectionCountInput input = new BestSectionCountInput();
        input.setMaxRoomCount(1);
        input.setTimeSlotCount(3);
        input.setCourseStudentCountList(new ArrayList<List<String>>(Arrays.asList(
                Arrays.asList("physics", "90"), Arrays.asList("chemistry", "60"), Arrays.asList("biology", "30"))));

        List<List<String>> result = new BestSectionCount(input).calculateSectionCount();

        // With a single room, physics is held to one section, so all 90 of its students sit in it.
        assertEquals(Arrays.asList("physics", "1", "90", "[90]"), result.get(0));
        assertEquals(Arrays.asList("chemistry", "1", "60", "[60]"), result.get(1));
    }

}
