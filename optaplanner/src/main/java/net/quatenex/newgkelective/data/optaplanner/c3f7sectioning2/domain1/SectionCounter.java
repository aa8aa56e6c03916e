/*
 * Mutable holder of one section count that Curriculum2A entities share as their planning value.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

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
