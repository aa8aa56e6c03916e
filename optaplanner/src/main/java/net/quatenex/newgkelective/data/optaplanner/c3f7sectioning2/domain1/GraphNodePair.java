/*
 * Groups a current two-course node, a three-course node and a second two-course node to reach. The
 * three references are stored as given, with no check that the three-course node is linked to
 * either two-course node, and each can be replaced through its setter.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

public class GraphNodePair {

  GraphNode2A theCurrent2A;
  GraphNode3A theShared3A;
  GraphNode2A theToReach2A;

  public GraphNodePair(GraphNode2A theCurrent2A, GraphNode3A theShared3A,
      GraphNode2A theToReach2A) {
    this.theCurrent2A = theCurrent2A;
    this.theShared3A = theShared3A;
    this.theToReach2A = theToReach2A;
  }

  public GraphNode2A getTheCurrent2A() {
    return theCurrent2A;
  }

  public void setTheCurrent2A(GraphNode2A theCurrent2A) {
    this.theCurrent2A = theCurrent2A;
  }

  public GraphNode3A getTheShared3A() {
    return theShared3A;
  }

  public void setTheShared3A(GraphNode3A theShared3A) {
    this.theShared3A = theShared3A;
  }

  public GraphNode2A getTheToReach2A() {
    return theToReach2A;
  }

  public void setTheToReach2A(GraphNode2A theToReach2A) {
    this.theToReach2A = theToReach2A;
  }

}
