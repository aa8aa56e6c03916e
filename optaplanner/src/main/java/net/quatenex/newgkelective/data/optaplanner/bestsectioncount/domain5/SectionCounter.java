/*
 * Problem fact wrapping one section count; the solution creates one per count from 1 to
 * maxRoomCount, and courses point to them.
 */
package net.quatenex.newgkelective.data.optaplanner.bestsectioncount.domain5;

public class SectionCounter {

    int sectionCount;

    public SectionCounter(int sectionCount) {
        this.sectionCount = sectionCount;
    }
    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

}
