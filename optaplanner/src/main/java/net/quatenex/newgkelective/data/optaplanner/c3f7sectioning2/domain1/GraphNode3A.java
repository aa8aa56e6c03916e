/*
 * A graph node for a three-course combination. It keeps its total student count and a remaining
 * count that deductStudentCount lowers as students go to linked two-course nodes, and that
 * resetRemainingStudentCount restores to the total. Links to two-course nodes are added with
 * addGraphNode2A.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.List;

public class GraphNode3A extends GraphNode {

  
  
  private List<String> code3AList;
  private int totalStudentCount;
  private int remainingStudentCount;

  private List<GraphNode2A> node2AList = new ArrayList<>();
  
  
  
  public GraphNode3A(List<String> code3AList, int totalStudentCount) {
    this.nodeType = GraphNodeType.GROUP3A;
    this.code3AList = code3AList;
    this.remainingStudentCount = totalStudentCount;
    this.totalStudentCount=totalStudentCount;
  }
  
  
  /**
   * Shares the curriculum's course list instead of copying it, and starts the remaining count
   * equal to the total.
   */
  public GraphNode3A(Curriculum c) {
    this.nodeType = GraphNodeType.GROUP3A;
    code3AList=c.getCourse3AList();
    this.remainingStudentCount=c.getStudentCount();
    this.totalStudentCount=c.getStudentCount();
  }

  
  
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Reads the first three codes, so the list must hold at least three.
    sb.append(code3AList.get(0));
    sb.append(code3AList.get(1));
    sb.append(code3AList.get(2));

    sb.append(" total# " + this.totalStudentCount+", remain# "+this.remainingStudentCount);

    return sb.toString();
  }

  
  
  public String getCode3A() {
    return this.code3AList.get(0)+this.code3AList.get(1)+this.code3AList.get(2);
  }

  /**
   * Subtracts with no check, so the remaining count can go below zero if more is deducted than
   * remains.
   */
  public void deductStudentCount(int studentCount) {
    this.remainingStudentCount-= studentCount;
  }
  
  
  
  public void addGraphNode2A(GraphNode2A n2a) {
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

  public void setCode3AList(List<String> code3aList) {
    code3AList = code3aList;
  }

  public int getTotalStudentCount() {
    return totalStudentCount;
  }

  public void setTotalStudentCount(int totalStudentCount) {
    this.totalStudentCount = totalStudentCount;
  }

  public void resetRemainingStudentCount() {
    this.remainingStudentCount = this.totalStudentCount;
  }

  public int getRemainingStudentCount() {
    return remainingStudentCount;
  }

  public void setRemainingStudentCount(int remainingStudentCount) {
    this.remainingStudentCount = remainingStudentCount;
  }
  
  
}
