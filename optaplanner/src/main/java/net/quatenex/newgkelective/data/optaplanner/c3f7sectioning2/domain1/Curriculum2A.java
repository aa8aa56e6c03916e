/*
 * Planning entity for one pair of elective courses, or a triple when is3A is set, together with
 * the student choice sets (Curriculum) that contain it. The solver picks its sectionCounter from
 * the entity's own sectionCounterDomain list, and the choice is pinned while isFixed is true.
 * createClone makes further copies of the same group, numbered by cloneNumber, that share the
 * curriculum list and work area with the source entity.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.entity.PlanningPin;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

/**
 * 任意两门选考的各种组合。
 * 该领域对象将包含这两门的志愿人数以及对应的班级数量，
 * 当然班级数量是动态计算的。
 */
@PlanningEntity
public class Curriculum2A extends AbstractPersistable {
	
	boolean is3A; //在三门选考的情况下，该列表示三门选考就是两门选考
	int cloneNumber;
	
	String code1,code2,code3; 
	
	List<Curriculum> curriculumList = new ArrayList<Curriculum>();
	
	Course course1;
	Course course2;
	Course course3;//3A
	
	/**
	 * Copied unchanged into every clone made by createClone.
	 */
	int maxPossibleSectionCount; //该班级的理论容量
	boolean isFixed;
	
	//Planning Variables
	GraphWorkArea gwa;
	/**
	 * The solver's choice. It is null until the solver or a caller sets it.
	 */
	SectionCounter sectionCounter;
	List<SectionCounter> sectionCounterDomain = new ArrayList<SectionCounter>();
	
	public Curriculum2A()
	{
		
	}
	
	/**
	 * The clone gets the same curriculumList and gwa objects, not copies, so addCurriculum on
	 * either entity changes both lists. The clone is never pinned. Its sectionCounter stays null
	 * and its sectionCounterDomain is a new empty list, so the clone needs its own domain before
	 * the solver can assign it a value.
	 */
	public Curriculum2A createClone(int cloneNo)
	{
		Curriculum2A clone = new Curriculum2A();
		clone.setIs3A(this.is3A);
		clone.setCloneNumber(cloneNo);
		clone.setCode1(this.code1);
		clone.setCode2(this.code2);
		clone.setCode3(this.code3);
		clone.setCurriculumList(this.curriculumList);
		clone.setCourse1(this.course1);
		clone.setCourse2(this.course2);
		clone.setCourse3(this.course3);
		clone.setMaxPossibleSectionCount(this.maxPossibleSectionCount);
		clone.setGWA(this.gwa);
		clone.setFixed(false);
		return clone;
	}
	
	/**
	 * While this returns true, the solver keeps the current sectionCounter and does not change it.
	 */
	@PlanningPin
	public boolean isFixed() {
		return isFixed;
	}

	public void setFixed(boolean isFixed) {
		this.isFixed = isFixed;
	}

	public int getCloneNumber() {
		return cloneNumber;
	}

	public void setCloneNumber(int cloneNumber) {
		this.cloneNumber = cloneNumber;
	}

	public void addCurriculum(Curriculum c)
	{
		this.curriculumList.add(c);
	}

	public String getCode1() {
		return code1;
	}
	public void setCode1(String code1) {
		this.code1 = code1;
	}
	public String getCode2() {
		return code2;
	}
	public void setCode2(String code2) {
		this.code2 = code2;
	}
	
	/**
	 * Joins all three codes with no separator. For a two-course entry whose code3 was never set,
	 * Java string concatenation appends the text "null".
	 */
	public String getCodeCourse2A()
	{
		return this.code1 + this.code2 + this.code3;
	}

	public List<Curriculum> getCurriculumList() {
		return curriculumList;
	}

	public void setCurriculumList(List<Curriculum> curriculumList) {
		this.curriculumList = curriculumList;
	}

	public Course getCourse1() {
		return course1;
	}

	public void setCourse1(Course course1) {
		this.course1 = course1;
	}

	public Course getCourse2() {
		return course2;
	}

	public void setCourse2(Course course2) {
		this.course2 = course2;
	}

	/**
	 * The candidate values come from the range with the id "sectionCounterRange", which this
	 * entity supplies itself through getSectionCounterDomain.
	 */
	@PlanningVariable(valueRangeProviderRefs = {"sectionCounterRange"})
	public SectionCounter getSectionCounter() {
		return sectionCounter;
	}

	public void setSectionCounter(SectionCounter sectionCounter) {
		this.sectionCounter = sectionCounter;
	}
	
	/**
	 * Declared on the entity, so each Curriculum2A can offer a different list of section counts to
	 * the solver.
	 */
	@ValueRangeProvider(id = "sectionCounterRange")
	public List<SectionCounter> getSectionCounterDomain() {
		return sectionCounterDomain;
	}

	public void setSectionCounterDomain(List<SectionCounter> sectionCounterDomain) {
		this.sectionCounterDomain = sectionCounterDomain;
	}

	public GraphWorkArea getGWA() {
		return gwa;
	}

	public void setGWA(GraphWorkArea gwa) {
		this.gwa = gwa;
	}

	public int getMaxPossibleSectionCount() {
		return maxPossibleSectionCount;
	}

	public void setMaxPossibleSectionCount(int maxPossibleSectionCount) {
		this.maxPossibleSectionCount = maxPossibleSectionCount;
	}

	public boolean isIs3A() {
		return is3A;
	}

	public void setIs3A(boolean is3a) {
		is3A = is3a;
	}

	/**
	 * Produces the same text as getCodeCourse2A.
	 */
	public String getCode3A() {
		return code1 + code2 + code3;
	}

	public String getCode3() {
		return code3;
	}

	public void setCode3(String code3) {
		this.code3 = code3;
	}

	public Course getCourse3() {
		return course3;
	}

	public void setCourse3(Course course3) {
		this.course3 = course3;
	}
	
}
