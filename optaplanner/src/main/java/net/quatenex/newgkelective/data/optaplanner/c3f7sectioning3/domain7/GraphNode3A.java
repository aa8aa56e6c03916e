/*
 * Graph node for a three-course choice set. totalStudentCount holds the set's size, and
 * remainingStudentCount shrinks as students are deducted, typically when they are placed into
 * linked GraphNode2A groups. resetRemainingStudentCount restores the full count for another pass.
 * localSectionCount, sectionSizeMean and sectionSizeMargin start at zero and must be set
 * separately before the per-section getters give meaningful numbers.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

public class GraphNode3A extends GraphNode {
	private List<String> code3AList; //长度为3
	private int totalStudentCount;
	
	private int remainingStudentCount;
	private int localSectionCount;
	private int sectionSizeMean;
	private int sectionSizeMargin;
	private Curriculum2A curriculum3A; //如果是动态生成的3A学生数组，那么该3A组合在Curriculum2A也有体现，该变量指示
	
	private List<GraphNode2A> node2AList = new ArrayList<GraphNode2A>(); //相关的2A列表
	
	/**
	 * Remaining starts equal to total and is only lowered by deductStudentCount or reset.
	 */
	public GraphNode3A(List<String> code3AList,int totalStudentCount)
	{
		super.nodeType = GraphNodeType.GROUP3A;
		this.code3AList = code3AList;
		this.remainingStudentCount = totalStudentCount;
		this.totalStudentCount = totalStudentCount;
	}
	
	/**
	 * Keeps a reference to the curriculum's own sorted course list, not a copy.
	 */
	public GraphNode3A(Curriculum c)
	{
		super.nodeType = GraphNodeType.GROUP3A;
		this.code3AList = c.getCourse3AList();
		this.remainingStudentCount = c.getStudentCount();
		this.totalStudentCount = c.getStudentCount();
	}
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Expects at least three codes; a shorter list throws IndexOutOfBoundsException.
		sb.append(code3AList.get(0));
		sb.append(code3AList.get(1));
		sb.append(code3AList.get(2));
		
		sb.append(" total# " + totalStudentCount + ", remain# " + remainingStudentCount);
		return sb.toString();
	}
	public String getCode3A()
	{
		return this.code3AList.get(0) + this.code3AList.get(1) + this.code3AList.get(2);
	}
	
	/**
	 * There is no lower bound, so deducting more students than remain makes the count negative.
	 */
	public void deductStudentCount(int studentCount)
	{
		this.remainingStudentCount -= studentCount;
	}

	public void addGraphNode2A(GraphNode2A n2a)
	{
		this.node2AList.add(n2a);
	}

	public List<GraphNode2A> getNode2AList() {
		return node2AList;
	}

	public void setNode2AList(List<GraphNode2A> node2aList) {
		this.node2AList = node2aList;
	}

	public List<String> getCode3AList() {
		return code3AList;
	}

	public void setCode3AList(List<String> code3AList) {
		this.code3AList = code3AList;
	}

	public int getTotalStudentCount() {
		return totalStudentCount;
	}

	public void setTotalStudentCount(int totalStudentCount) {
		this.totalStudentCount = totalStudentCount;
	}
	
	/**
	 * Undoes every deduction made since construction or the previous reset.
	 */
	public void resetRemainingStudentCount()
	{
		this.remainingStudentCount = this.totalStudentCount;
	}
	public int getRemainingStudentCount() {
		return remainingStudentCount;
	}

	public void setRemainingStudentCount(int remainingStudentCount) {
		this.remainingStudentCount = remainingStudentCount;
	}

	public int getLocalSectionCount() {
		return localSectionCount;
	}

	public void setLocalSectionCount(int localSectionCount) {
		this.localSectionCount = localSectionCount;
	}

	public int getSectionSizeMean() {
		return sectionSizeMean;
	}

	public void setSectionSizeMean(int sectionSizeMean) {
		this.sectionSizeMean = sectionSizeMean;
	}

	public int getSectionSizeMargin() {
		return sectionSizeMargin;
	}

	public void setSectionSizeMargin(int sectionSizeMargin) {
		this.sectionSizeMargin = sectionSizeMargin;
	}

	public Curriculum2A getCurriculum3A() {
		return curriculum3A;
	}

	public void setCurriculum3A(Curriculum2A curriculum3a) {
		this.curriculum3A = curriculum3a;
	}

	public double getStudentCountNeededPerSection() {
		// Uses the same formula as GraphNode2A, but with the remaining students and
		// localSectionCount. Example: 2 sections with a mean of 40 and 70 remaining gives (80 −
		// 70)/2 = 5.0.
		return (this.localSectionCount * sectionSizeMean - this.remainingStudentCount)*1.0/localSectionCount;
	}
	public List<Integer> getCurrentSectionSizeList() {
		return CalculateSections.calculateSectionsByKnownCount(this.remainingStudentCount, this.localSectionCount);
	}
	
}
