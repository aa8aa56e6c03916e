/*
 * Base for the graph's 2A and 3A nodes. It carries a type tag, a handle to a jgrapht FibonacciHeap
 * entry, and a flag that records whether the node is currently in the heap.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import org.jgrapht.util.FibonacciHeapNode;

public abstract class GraphNode {
	protected GraphNodeType nodeType;
	
	/**
	 * Stays null until setNode is called.
	 */
	protected FibonacciHeapNode<GraphNode> node = null;
	protected boolean isInHeap ;
	
	public GraphNodeType getNodeType() {
		return nodeType;
	}
	public void setNodeType(GraphNodeType nodeType) {
		this.nodeType = nodeType;
	}
	public FibonacciHeapNode<GraphNode> getNode() {
		return node;
	}
	public void setNode(FibonacciHeapNode<GraphNode> node) {
		this.node = node;
	}
	public boolean isInHeap() {
		return isInHeap;
	}
	public void setInHeap(boolean isInHeap) {
		this.isInHeap = isInHeap;
	}
	
	
	
	
}
