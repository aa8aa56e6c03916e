/*
 * A graph node for a pair of courses, with its section count, mean and margin section sizes, and
 * the running number of students assigned through addStudentCount. The derived getters measure how
 * far the assigned students fall short of filling the sections, and the node links to the
 * three-course nodes that share it.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

public class GraphNode2A extends GraphNode {
  private List<String> code2AList;

  private int sectionCount;

  private int sectionSizeMean;
  private int sectionSizeMargin;

  private int currentStudentCount;

  private List<GraphNode3A> node3AList = new ArrayList<>();

  private Curriculum2A curriculum2A;



  public GraphNode2A(List<String> code2AList, int sectionCount, int sectionSizeMean,
      int sectionSizeMargin) {

    this.nodeType = GraphNodeType.GROUP2A;
    this.code2AList = code2AList;
    this.sectionCount = sectionCount;
    this.sectionSizeMean = sectionSizeMean;
    this.sectionSizeMargin = sectionSizeMargin;
    this.currentStudentCount = 0;

  }

  /**
   * The pair's sizes are the integer averages of the two courses' sizes. For example, means 31 and
   * 30 give 30. The section count starts at zero and must be set before the per-section getters
   * are used.
   */
  public GraphNode2A(Curriculum2A c2a) {

    this.nodeType = GraphNodeType.GROUP2A;
    this.code2AList = new ArrayList<>();
    this.code2AList.add(c2a.getCode1());
    this.code2AList.add(c2a.getCode2());
    this.sectionCount = 0;
    this.currentStudentCount = 0;
    int sectionSizeMean1 = c2a.getCourse1().getSectionSizeMean();
    int sectionSizeMean2 = c2a.getCourse2().getSectionSizeMean();
    this.sectionSizeMean = (sectionSizeMean1 + sectionSizeMean2) / 2;
    int sectionSizeMargin1 = c2a.getCourse1().getSectionSizeMargin();
    int sectionSizeMargin2 = c2a.getCourse2().getSectionSizeMargin();
    this.sectionSizeMargin = (sectionSizeMargin1 + sectionSizeMargin2) / 2;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.getCode2A() + ": ");
    sb.append("Section#(" + this.sectionCount + ") ");
    sb.append("SectionMean(" + this.sectionSizeMean + ") " );
    sb.append("Student#(" + this.currentStudentCount + ") " );
    // The printed key is the negated per-section shortfall. For example, 3 sections of mean 40
    // with 100 students need 20 more, about 6.67 per section, so the key is about -6.67.
    sb.append("Key: " + (-1.0*this.getStudentCountNeededPerSection()));
    return sb.toString();
  }

  public Curriculum2A getCurriculum2A() {
    return curriculum2A;
  }

  public void setCurriculum2A(Curriculum2A curriculum2a) {
    curriculum2A = curriculum2a;
  }

  /**
   * Uses only the first two codes, so the list must hold at least two.
   */
  public String getCode2A() {
    return this.code2AList.get(0) + this.code2AList.get(1);
  }

  public List<GraphNode3A> getNode3AList() {
    return node3AList;
  }

  public void setNode3AList(List<GraphNode3A> node3aList) {
    node3AList = node3aList;
  }

  /**
   * Capacity at the mean size, e.g. 3 sections of 40 give 120.
   */
  public int getStudentCountFull() {
    return this.sectionCount * this.sectionSizeMean;
  }

  public int getStudentCountNeeded() {
    return this.sectionCount * this.sectionSizeMean - this.currentStudentCount;
  }

  /**
   * Uses the margin as the per-section cap. For example, 3 sections with margin 45 and 100
   * students give 35. A negative result means the cap has been passed.
   */
  public int getStudentCountNeededMax() {
    return this.sectionCount * this.sectionSizeMargin - this.currentStudentCount;
  }

  /**
   * The division is in floating point, so a section count of zero gives NaN or infinity instead of
   * throwing.
   */
  public double getStudentCountNeededPerSection() {
    return (this.sectionCount * this.sectionSizeMean - this.currentStudentCount)*1.0 / this.sectionCount;
  }

  public int getCurrentAvgSectionSize() {
    // The result is rounded to the nearest whole number, e.g. 100 students in 3 sections gives 33.
    // With zero sections the division is floating point and Math.round does not throw.
    return (int) Math.round(this.currentStudentCount * 1.0 / this.sectionCount);
  }

  /**
   * Delegates to CalculateSections with the current student count and section count. The result
   * depends on that method.
   */
  public List<Integer> getCurrentSectionSizeList() {
    return CalculateSections.calculateSectionsByKnownCount(this.currentStudentCount,
        this.sectionCount);
  }

  public int getCurrentStudentCount() {
    return currentStudentCount;
  }

  public void addStudentCount(int studentCount) {
    this.currentStudentCount += studentCount;
  }

  public void setCurrentStudentCount(int currentStudentCount) {
    this.currentStudentCount = currentStudentCount;
  }

  public void addGraphNode3A(GraphNode3A n3a) {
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
