/*
 * Graph node for a two-course group. It holds a planned section count, a mean section size and a
 * margin size, plus a student count that grows through addStudentCount. It keeps links to the
 * GraphNode3A nodes whose students can go into it. The derived getters measure how far the
 * assigned students fall short of filling the sections, per group and per section.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

public class GraphNode2A extends GraphNode {
	private List<String> code2AList; //长度为2
	private int sectionCount;
	private int sectionSizeMean;
	private int sectionSizeMargin; //避免出现特别小的班级
	private int currentStudentCount;
	
	private List<GraphNode3A> node3AList = new ArrayList<GraphNode3A>(); //关联的3A列表
	
	private Curriculum2A curriculum2A; //该节点是否是一个新的或添加的2A志愿

	public GraphNode2A(List<String> code2aList,int sectionCount,int sectionSizeMean,int sectionSizeMargin)
	{
		super.nodeType = GraphNodeType.GROUP2A;
		this.code2AList = code2aList; //产生一个空壳2A班组
		this.sectionCount = sectionCount;
		this.sectionSizeMean = sectionSizeMean;
		this.sectionSizeMargin = sectionSizeMargin;
		this.currentStudentCount = 0;
	}
	
	/**
	 * Starts with no sections and no students. The mean and margin are integer averages of the two
	 * courses' values: for example, means 45 and 42 give (87)/2 = 43. sectionCount must be set to
	 * a positive value before the per-section getters are used.
	 */
	public GraphNode2A(Curriculum2A c2a)
	{
		super.nodeType = GraphNodeType.GROUP2A;
		this.code2AList = new ArrayList<String>();
		this.code2AList.add(c2a.getCode1());
		this.code2AList.add(c2a.getCode2());
		this.sectionCount = 0;
		this.currentStudentCount = 0;
		//初始容量是两门课的平均值
		int sectionSizeMean1 = c2a.getCourse1().getSectionSizeMean();
		int sectionSizeMean2 = c2a.getCourse2().getSectionSizeMean();
		this.sectionSizeMean = (sectionSizeMean1 + sectionSizeMean2)/2;
		int sectionSizeMargin1 = c2a.getCourse1().getSectionSizeMargin();
		int sectionSizeMargin2 = c2a.getCourse2().getSectionSizeMargin();
		this.sectionSizeMargin = (sectionSizeMargin1 + sectionSizeMargin2)/2;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.getCode2A() + ": ");
		sb.append("Section#(" + this.sectionCount + ") ");
		sb.append("SectionMean(" + this.sectionSizeMean + ") ");
		sb.append("Student#(" + this.currentStudentCount + ") ");
		// The key shown is the per-section shortfall with its sign flipped.
		sb.append("Key: " + -1*this.getStudentCountNeededPerSection());
		return sb.toString();
	}
	
	public Curriculum2A getCurriculum2A() {
		return curriculum2A;
	}

	public void setCurriculum2A(Curriculum2A curriculum2a) {
		this.curriculum2A = curriculum2a;
	}

	public String getCode2A()
	{
		return this.code2AList.get(0) + this.code2AList.get(1);
	}

	public List<GraphNode3A> getNode3AList() {
		return node3AList;
	}

	public void setNode3AList(List<GraphNode3A> node3aList) {
		this.node3AList = node3aList;
	}

	public int getStudentCountFull()
	{
		return this.sectionCount * sectionSizeMean;
	}
	//所有学生分完后距离平均班额还差多少人
	public int getStudentCountNeeded()
	{
		// Example: 3 sections with a mean of 40 and 100 students gives 120 − 100 = 20. The value
		// is negative when the group holds more students than its mean capacity.
		return this.sectionCount * sectionSizeMean - this.currentStudentCount;
	}
	
	//所有学生分完后距离最大班额的总差额
	public int getStudentCountNeededMax() {
		// Same as getStudentCountNeeded, but measured against the margin size instead of the mean.
		return this.sectionCount * sectionSizeMargin - this.currentStudentCount;
	}

	/**
	 * Example: (3·40 − 100)/3 ≈ 6.67 students still needed per section. Because the division is
	 * done in double, a zero sectionCount gives an infinite or NaN result, not an exception.
	 */
	public double getStudentCountNeededPerSection()
	{
		return (this.sectionCount * sectionSizeMean - this.currentStudentCount)*1.0/sectionCount;
	}
	public int getCurrentAvgSectionSize()
	{
		// Example: 100 students in 3 sections gives 33.33, which rounds to 33.
		return (int)Math.round(this.currentStudentCount*1.0/this.sectionCount);
	}
	
	public List<Integer> getCurrentSectionSizeList()
	{
		// Splits the current student count over sectionCount sections using CalculateSections.
		return CalculateSections.calculateSectionsByKnownCount(this.currentStudentCount, this.sectionCount);
	}
	
	public int getCurrentStudentCount() {
		return currentStudentCount;
	}
	public void addStudentCount(int studentCount)
	{
		this.currentStudentCount += studentCount;
	}

	public void setCurrentStudentCount(int currentStudentCount) {
		this.currentStudentCount = currentStudentCount;
	}

	public void addGraphNode3A(GraphNode3A n3a)
	{
		this.node3AList.add(n3a);
	}
	public List<String> getCode2AList() {
		return code2AList;
	}
	public void setCode2AList(List<String> code2aList) {
		code2AList = code2aList;
	}
	

	public int getSectionCount() {
		return sectionCount;
	}

	public void setSectionCount(int sectionCount) {
		this.sectionCount = sectionCount;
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


}
