/*
 * Holds the state shared by both node kinds: a type tag set by each subclass constructor, and a
 * jgrapht Fibonacci heap handle with an in-heap flag that callers must keep in step with it.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import org.jgrapht.util.FibonacciHeapNode;

public abstract class GraphNode {

  protected GraphNodeType nodeType;

  /**
   * Null until a caller stores the handle returned when this node enters a heap.
   */
  protected FibonacciHeapNode<GraphNode2A> node = null;
  protected boolean isInHeap;

  public GraphNodeType getNodeType() {
    return nodeType;
  }

  public void setNodeType(GraphNodeType nodeType) {
    this.nodeType = nodeType;
  }

  public FibonacciHeapNode<GraphNode2A> getNode() {
    return node;
  }

  public void setNode(FibonacciHeapNode<GraphNode2A> node) {
    this.node = node;
  }

  public boolean isInHeap() {
    return isInHeap;
  }

  public void setInHeap(boolean isInHeap) {
    this.isInHeap = isInHeap;
  }


}
