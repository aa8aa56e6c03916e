/*
 * One candidate step in the balancing graph: a 2A group looking for a partner, a 3A node they
 * share, and optionally a second 2A group the students would move to.
 * getStudentCountNeededPerSection decides which node's shortfall ranks the pair.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

public class GraphNodePair {
	//主动找配对的组
	GraphNodeType theCurrentNodeType;
	
	GraphNode2A theCurrent2A;
	//共享的3A
	GraphNode3A theShared3A;
	//交换需要到达的2A组
	GraphNode2A theToReach2A;
	
	public GraphNodePair(GraphNodeType nodeType,GraphNode2A theCurrent2A,GraphNode3A theShared3A,GraphNode2A theToReach2A)
	{
		this.theCurrentNodeType = nodeType;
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

	public GraphNodeType getTheCurrentNodeType() {
		return theCurrentNodeType;
	}

	public void setTheCurrentNodeType(GraphNodeType theCurrentNodeType) {
		this.theCurrentNodeType = theCurrentNodeType;
	}
	
	public double getStudentCountNeededPerSection()
	{
		// The result depends on the node type and the target. With a 2A type and a target 2A, the
		// target's shortfall is used. With a 2A type and no target, the shared 3A's shortfall is
		// used. For any other type, the current 2A's shortfall is used.
		if(this.theCurrentNodeType == GraphNodeType.GROUP2A && this.theToReach2A != null)
		{
			return this.theToReach2A.getStudentCountNeededPerSection();
		}else if(this.theCurrentNodeType == GraphNodeType.GROUP2A && this.theToReach2A == null)
		{
			return this.theShared3A.getStudentCountNeededPerSection();
		}else
		{
			return this.theCurrent2A.getStudentCountNeededPerSection();
		}
	}
}
