/*
 * A value object holding the section count that the solver assigns to a Curriculum2A entity.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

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
