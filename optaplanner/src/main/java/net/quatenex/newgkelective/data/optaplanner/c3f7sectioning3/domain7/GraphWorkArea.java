package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.util.FibonacciHeap;
import org.jgrapht.util.FibonacciHeapNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraphWorkArea {
	
	static final Logger LOG = LoggerFactory.getLogger(GraphWorkArea.class);
	
    private List<Curriculum> curriculumList;
    private List<Curriculum2A> curriculum2AList;
    private Map<String, GraphNode2A> node2AMap = new HashMap<>();
    private Map<String, GraphNode3A> node3AMap = new HashMap<>();
    private int maxRoomCount;
    private int pure3ASectionCount;
    private List<Course> courseList = new ArrayList<>();
    private Map<Course, Integer> courseStudentCount3A = new HashMap<>();
    private Map<Course, Integer> courseStudentCountPre1X = new HashMap<>();
    
    /**
     * Edges always run from a 3A node to one of its 2A nodes. The weight is how many of that 3A's
     * students are currently placed in that 2A.
     */
    private DefaultDirectedWeightedGraph<GraphNode, DefaultWeightedEdge> theGraph = new DefaultDirectedWeightedGraph<> (DefaultWeightedEdge.class);
    /**
     * Keys are the negated need per section, so removeMin() returns the node that needs the most
     * students per section.
     */
    FibonacciHeap<GraphNode> theHeap = new FibonacciHeap<> ();
    
    private int scoreLevel1;
        
    /**
     * Totals students per course over all 3A curricula. Each curriculum adds its full student
     * count to every course named in its 3A list. Course names are matched through courseList, so
     * that list must be set before this runs.
     */
    public void initCourseStudentCount3A() {
    	Map<String, Course> lookupCourseByName = new HashMap<>();
    	courseList.stream().forEach(e -> {
    		lookupCourseByName.put(e.getCourseName(), e);
    	});
    	
    	courseStudentCount3A.clear();
    	
    	for (Curriculum c3a : curriculumList) {
    		for (String courseName : c3a.getCourse3AList()) {
    			Course c = lookupCourseByName.get(courseName);
    			courseStudentCount3A.merge(c, c3a.getStudentCount(), Integer::sum);
    		}
    	}
    }
    
    public DefaultDirectedWeightedGraph<GraphNode, DefaultWeightedEdge> getTheGraph() {
        return theGraph;
    }

    public void setTheGraph(DefaultDirectedWeightedGraph<GraphNode, DefaultWeightedEdge> theGraph) {
        this.theGraph = theGraph;
    }

    public int getScoreLevel1() {
        return scoreLevel1;
    }

    public void setScoreLevel1(int scoreLevel1) {
        this.scoreLevel1 = scoreLevel1;
    }

    /**
     * Runs the whole pipeline on the given curricula: reset the counters, place every 3A without
     * its own sections, then balance until nothing moves.
     */
    public List<List<String>> getSectioningResult(List<Curriculum2A> c2aList) {
    	initSectionCounters(c2aList);
    	initGraph();
    	doBalancing();
        
        List<List<String>> resultList = new ArrayList<>();

        // A 3A row is [code1, code2, code3, sections, remaining]. A 3A without sections gets only
        // four fields, the last being its unplaced students, and is listed only when that count is
        // positive.
        for (GraphNode3A n3a : node3AMap.values()) {
        	if (n3a.getLocalSectionCount() == 0) {
        		if (n3a.getRemainingStudentCount() > 0) {
        			// Here we have students 3A that has no section counts
        			List<String> oneLine = new ArrayList<> ();
        			oneLine.add(n3a.getCode3AList().get(0));
        			oneLine.add(n3a.getCode3AList().get(1));
        			oneLine.add(n3a.getCode3AList().get(2));
        			oneLine.add("" + n3a.getRemainingStudentCount());
        			resultList.add(oneLine);
        		}
        		continue;
        	}
        	
            List<String> oneLine = new ArrayList<> ();
            
            oneLine.add(n3a.getCode3AList().get(0));
            oneLine.add(n3a.getCode3AList().get(1));
            oneLine.add(n3a.getCode3AList().get(2));
            oneLine.add("" + n3a.getLocalSectionCount());
            oneLine.add("" + n3a.getRemainingStudentCount());
            
            resultList.add(oneLine);
        }
        
        // A 2A row is the 2A codes, the section count and the total students. Then, for each
        // contributing 3A with a non-zero edge, come its three codes and its share.
        for (GraphNode2A n2a : node2AMap.values()) {
        	if(n2a.getSectionCount() == 0) {continue;}
        	
        	List<String> oneLine = new ArrayList<> ();
        	
        	// first, the 2A code
        	for (String s1 : n2a.getCode2AList()) {
        		oneLine.add(s1);
        	}
        	
        	// second, the section count
        	oneLine.add("" + n2a.getSectionCount());
        	
        	// third, total students assigned to this 2A
        	int studentCount = 0;
        	for (GraphNode3A n3a : n2a.getNode3AList()) {
                int sCount = (int)theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
                if (sCount == 0) {continue;}
                studentCount += sCount;
        	}
        	oneLine.add("" + studentCount);
        	
        	// and now, 3A students
        	for (GraphNode3A n3a : n2a.getNode3AList()) {
                int sCount = (int)theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
                if (sCount == 0) {continue;}
                
            	for (String s2 : n3a.getCode3AList()) {
            		oneLine.add(s2);
            	}
            	oneLine.add("" + sCount);
            }
        	resultList.add(oneLine);
        }
        
        return resultList;
    }
    
    /**
     * Must run before any counters or balancing. Every later getEdge(n3a, n2a) call expects the
     * edge added here for each 3A-2A link.
     */
    public void buildGraph() {
    	// create theGraph with the 2A and 3A nodes, each 3A connected to its 2As
    	node2AMap.values().stream().forEach(e -> {
    		theGraph.addVertex(e);
    	});
    	node3AMap.values().stream().forEach(e -> theGraph.addVertex(e));
    	
    	for (GraphNode3A n3a : node3AMap.values()) {
    		for (GraphNode2A n2a : n3a.getNode2AList()) {
    			DefaultWeightedEdge dwe = theGraph.addEdge(n3a, n2a);
    			theGraph.setEdgeWeight(dwe, 0.0);
    		}
    	}
    	LOG.debug("STATUS: built theGraph, 2A# = " + node2AMap.size() + 
    			" #3A = " + node3AMap.size());
    }
    
    /**
     * Clears all counts and edge weights first, so the work area can be scored again for another
     * section layout. A code is looked up in the 2A map before the 3A map, and codes found in
     * neither are ignored. Repeated codes add up their section counts, and the last curriculum
     * seen stays attached to the node.
     */
    public void initSectionCounters(List<Curriculum2A> c2AList) {
    	// reset counters and edge weights, then apply the section counts of the given curricula
    	
    	node2AMap.values().stream().forEach(e -> e.setSectionCount(0));
    	node2AMap.values().stream().forEach(e -> e.setCurrentStudentCount(0));
    	node3AMap.values().stream().forEach(e -> e.resetRemainingStudentCount());
    	node3AMap.values().stream().forEach(e -> e.setLocalSectionCount(0));
    	for (DefaultWeightedEdge dwe : theGraph.edgeSet()) {
    		theGraph.setEdgeWeight(dwe, 0.0);
    	}
    	
    	for (Curriculum2A c2a : c2AList) {
    		if (node2AMap.containsKey(c2a.getCodeCourse2A())) {
    			GraphNode2A n2a = node2AMap.get(c2a.getCodeCourse2A());
    			n2a.setSectionCount(n2a.getSectionCount() + 
    					c2a.getSectionCounter().getSectionCount());
    			n2a.setCurriculum2A(c2a);
    		} else if (node3AMap.containsKey(c2a.getCodeCourse2A())) {
    			GraphNode3A n3a = node3AMap.get(c2a.getCodeCourse2A());
    			n3a.setLocalSectionCount(n3a.getLocalSectionCount() + 
    					c2a.getSectionCounter().getSectionCount());
    			n3a.setCurriculum3A(c2a);	// keep track of the associated curriculum
    		}
    	}
    }
        
    /**
     * Only 3A nodes with no sections of their own are placed here. Those with local sections keep
     * their students until balancing pulls them out.
     */
    public void initGraph() {
    	for (GraphNode3A n3a : node3AMap.values()) {
    		// assume the least populated 2A that a 3A class contains has enough capacity to house the entire 3A class
    		initDisperse3Ato2A(n3a);
    	}
    }
    
    /**
     * Lists 3A nodes whose linked 2As all have zero sections. Their students can be placed
     * nowhere.
     */
    public List<GraphNode3A> getNode3AWithout2A() {
    	List<GraphNode3A> n3aList = new ArrayList<> ();
    	for (GraphNode3A n3a : node3AMap.values()) {
    		boolean hasNode2A = false;
    		for (GraphNode2A n2a : n3a.getNode2AList()) {
    			if (n2a.getSectionCount() > 0) {
    				hasNode2A = true;
    				break;
    			}
    		}
    		if (hasNode2A == false) {
    			n3aList.add(n3a);
    		}
    	}
    	return n3aList;
    }
       
    /**
     * Nothing is checked against capacity here. Balancing afterwards spreads the students out.
     */
    private void initDisperse3Ato2A(GraphNode3A n3a) {
    	// move all students of a 3A node to the least populated 2A node it connects to
    	if (n3a.getLocalSectionCount() > 0) return;

    	// find all 2A nodes with non-zero section counts
    	List<GraphNode2A> localNode2AList = new ArrayList<> ();
    	for (GraphNode2A n2a : n3a.getNode2AList()) {
    		if (n2a.getSectionCount() > 0) {
    			localNode2AList.add(n2a);
    		}
    	}
    	// With no 2A sections available, the students stay as remaining on the 3A. Scoring counts
    	// them as unassigned.
    	if (localNode2AList.size() == 0) return;
    	
    	// list local node 2A from most needed per section to least
    	Collections.sort(localNode2AList, (x,y) -> y.getStudentCountNeededMax() - x.getStudentCountNeededMax());
    	
    	// since enough space has been allocated, move all to node2ALowest
    	GraphNode2A n2aLowest = localNode2AList.get(0);
		// CAREFUL: the following line changes the heap key
    	n2aLowest.addStudentCount(n3a.getTotalStudentCount());
    	// The whole class moves at once, so remaining drops to zero and the entire total goes onto
    	// the single edge.
    	n3a.setRemainingStudentCount(0);
    	DefaultWeightedEdge currentEdge = theGraph.getEdge(n3a, n2aLowest);
    	double w = theGraph.getEdgeWeight(currentEdge);
    	theGraph.setEdgeWeight(currentEdge, w + n3a.getTotalStudentCount());
    	return;
    }
    
    /**
     * Rebuilt from scratch on every pass of doBalancing. Each heap node object is created once per
     * graph node and then reused, which keeps the node's handle valid for decreaseKey.
     */
    private void resetTheHeap() {
    	theHeap.clear();
    	for (GraphNode2A n2a : node2AMap.values()) {
    		if(n2a.getSectionCount() == 0) continue;
    		// build the heap from the 2As who has sections associated to them
    		FibonacciHeapNode<GraphNode> theNode = n2a.getNode();
    		if (theNode == null) {
    			theNode = new FibonacciHeapNode<GraphNode> (n2a);
    		}
    		n2a.setNode(theNode);
    		n2a.setInHeap(true);
    		// Only 2As with sections and 3As with local sections enter the heap. Nodes that have
    		// no sections can neither give nor take balanced students.
    		theHeap.insert(theNode, -1.0 * n2a.getStudentCountNeededPerSection());
    	}
    	for (GraphNode3A n3a : node3AMap.values()) {
    		// add 3A nodes to the heap, only need to check those with advanced sections
    		if(n3a.getLocalSectionCount() == 0) continue; 
    		
    		FibonacciHeapNode<GraphNode> theNode = n3a.getNode();
    		if (theNode == null) {
    			theNode = new FibonacciHeapNode<GraphNode> (n3a);
    		}
    		n3a.setNode(theNode);
    		n3a.setInHeap(true);
    		theHeap.insert(theNode, -1.0 * n3a.getStudentCountNeededPerSection());
    	}
    }
   
    /**
     * Marks the node as out of the heap. Later steps must then skip decreaseKey on it, because it
     * is no longer a heap member.
     */
    private GraphNode getMinFromHeap() {
    	// wrap the removeMin() call
    	GraphNode n2a = theHeap.removeMin().getData();
    	n2a.setInHeap(false);
    	LOG.debug("ACTION: removing from theHeap, " + n2a);
    	return n2a;
    }

    private void insertIntoHeap(GraphNode2A n2a) {
    	theHeap.insert(n2a.getNode(), -1.0 * n2a.getStudentCountNeededPerSection());
    	n2a.setInHeap(true);
    	LOG.debug("ACTION: inserting into theHeap, " + n2a);
    }

    /**
     * Each pass rebuilds the heap and pops nodes from the neediest down. Once any pair moves at
     * least one student, the pass still finishes popping the heap, and then a fresh pass starts
     * with rebuilt keys. The loop ends only after a full pass in which every pair moved zero
     * students.
     */
    public void doBalancing() {
    	boolean isTimeToStop = false;
    	while (isTimeToStop == false) {
    		isTimeToStop = true;   	
	    	// reset the Fibonacci heap
	    	resetTheHeap();

	    	// take the node with the highest need per section
	    	while (theHeap.isEmpty() == false) {
	    		GraphNode node = getMinFromHeap();
	    		
	    		// go through the balancing pair of 2As and 2A-3As, and find the most imbalanced pair
	    		List<GraphNodePair> nodePairList = new ArrayList<> ();
	    		// A 2A node can draw from a linked 3A that has its own sections, or from another
	    		// sectioned 2A through a 3A they share.
	    		if (node.getNodeType() == GraphNodeType.GROUP2A) {
	    			GraphNode2A n2a = (GraphNode2A)node;
	        		for (GraphNode3A n3a : n2a.getNode3AList()) {
	        			if (n3a.getLocalSectionCount() > 0) {
	            			// this is a 3A to 2A candidate
	            			GraphNodePair newPair = new GraphNodePair(
	                				GraphNodeType.GROUP2A, n2a, n3a, null);
		    				nodePairList.add(newPair);
	        			}

	        			for (GraphNode2A n2aOther : n3a.getNode2AList()) {
	        				if (n2aOther == n2a) continue;
	        				if (n2aOther.getSectionCount() == 0) continue;
	            			// this is a 2A to 2A candidate
	            			GraphNodePair newPair = new GraphNodePair(
	                				GraphNodeType.GROUP2A, n2a, n3a, n2aOther);
		    				nodePairList.add(newPair);
	        			}
	        		}
	    		} else if (node.getNodeType() == GraphNodeType.GROUP3A) {
	    			GraphNode3A n3a = (GraphNode3A)node;
	        		for (GraphNode2A n2aOther : n3a.getNode2AList()) {
	        			if (n2aOther.getSectionCount() == 0) continue;
	        			GraphNodePair newPair = new GraphNodePair(
    	    				GraphNodeType.GROUP3A, n2aOther, n3a, null
    	    				);
                		nodePairList.add(newPair);
	        		}
	    		}

	    		// sort nodePairList by the pair's needed student count per section, ascending
	    		Collections.sort(nodePairList, (n1,n2) -> 
	    			(int)(n1.getStudentCountNeededPerSection() * 1000) - 
	    			(int)(n2.getStudentCountNeededPerSection() * 1000)
	    			);
	    		
	    		for (GraphNodePair aPair : nodePairList) {
	    			int students = doBalancingStep(aPair);
	    			if (students > 0) {
	    				isTimeToStop = false;
	    				break;
	    			} else {
	    				continue;
	    			}
	    		}
	    	} // if something was moved, restore the heap and start over
    	}
    	// conditions for stopping: an iteration where no one was moved
    }
    
    /**
     * Worked example: the 2A needs 10 per section over 2 sections, and the 3A needs 4 over 1
     * section. Then (10-4)*1/3 = 2 per section, and 2*2 = 4 students move. The result is
     * truncated, so a move worth less than one student returns 0 and counts as no progress.
     */
    private int doBalancingStep2AFrom3A(GraphNodePair aPair) {
		// move students from the shared 3A node in this pair to the 2A node
		// potential case: deserving 2A node no longer holds any students, connect to 3A is the only path of receiving students
		GraphNode2A n2a = aPair.getTheCurrent2A();
    	GraphNode3A n3a = aPair.getTheShared3A();
		// Moves happen only from a less needy node to a more needy one. This keeps the loop from
		// sending students back and forth.
		if (n2a.getStudentCountNeededPerSection() <= n3a.getStudentCountNeededPerSection()) return 0;
		// excessive students when less balanced is redistributed into the students in their current section
		// in a more balanced situation, the same percentage should apply!
		double balancedNeedPerSection = 
				(n2a.getStudentCountNeededPerSection() - n3a.getStudentCountNeededPerSection())
				* n3a.getLocalSectionCount() / 
				(n2a.getSectionCount() + n3a.getLocalSectionCount())
				;
		// No cap is applied against the 3A's remaining count here.
		int transferredCount = (int)(balancedNeedPerSection * (n2a.getSectionCount()));
		DefaultWeightedEdge edge1 = theGraph.getEdge(n3a, n2a);
		n3a.setRemainingStudentCount(n3a.getRemainingStudentCount() - transferredCount);		
		n2a.setCurrentStudentCount(n2a.getCurrentStudentCount() + transferredCount);
		// update edge1 weight, it should connect a 2A to the 3A
		theGraph.setEdgeWeight(edge1, (int)theGraph.getEdgeWeight(edge1) + transferredCount);
		// reduce the 3A node's key value and update it in the heap
		if (n3a.isInHeap()) {
			// Giving students away is expected to raise the 3A's need and so lower its negated
			// key. decreaseKey requires the new key to be no greater than the old one.
			theHeap.decreaseKey(n3a.getNode(), -1.0 * n3a.getStudentCountNeededPerSection());
		}			
		return transferredCount;
    }

    /**
     * Worked example: this 2A needs 8 per section over 1 section, and the other needs 2 over 3
     * sections. Then (8-2)*3/4 = 4.5, and 4.5*1 truncates to 4, capped by the shared 3A's weight
     * on the other 2A's edge. Only students of that shared 3A can move, so they stay on a 3A-2A
     * edge.
     */
    private int doBalancingStep2AFrom2A(GraphNodePair aPair) {
    	// two 2A nodes communicate via a shared 3A node
    	// three cases when considering shared 3A students:
    	// (1) all shared students go to the more needy 2A
    	// (2) make sure that in the end, all shared students in shared 3A are distributed according to the ratio of two 2A below
    	// (3) do it gradually - use an algorithm that depends on the number of iterations from a potential user-defined parameter
    	//	   e.g., diminishing return when average value is below and above user-defined levels 
    	// (2) is what is done here
    	GraphNode2A n2a = aPair.getTheCurrent2A();
    	GraphNode2A n2aOther = aPair.getTheToReach2A();
    	GraphNode3A n3a = aPair.getTheShared3A();
    	
    	if (n2a.getStudentCountNeededPerSection() <= n2aOther.getStudentCountNeededPerSection()) return 0;
    	
    	DefaultWeightedEdge edge1 = theGraph.getEdge(n3a, n2aOther);
    	int totalAvailable = (int) theGraph.getEdgeWeight(edge1);
    	// The other 2A holds none of this 3A's students, so nothing can be routed through it.
    	if (totalAvailable == 0) return 0;
    	
    	// the equilibrium point is also the mean of two means
    	double balancedNeedPerSection = 
    			(n2a.getStudentCountNeededPerSection() - n2aOther.getStudentCountNeededPerSection())
    			* (n2aOther.getSectionCount()) / (n2a.getSectionCount() + n2aOther.getSectionCount())
    			;
    	int transferredCount = (int)(balancedNeedPerSection * n2a.getSectionCount());
    	if (transferredCount > totalAvailable) transferredCount = totalAvailable;
    	n2aOther.setCurrentStudentCount(n2aOther.getCurrentStudentCount() - transferredCount);
    	theGraph.setEdgeWeight(edge1, totalAvailable - transferredCount);
    	
    	// reduce the other 2A node's key value if it is in the heap
		if (n2aOther.isInHeap()) {
			// The other 2A lost students, so its need rises and its negated key falls. That is the
			// only direction decreaseKey allows. The current 2A has already been popped, so it is
			// not re-keyed.
			theHeap.decreaseKey(n2aOther.getNode(), -1.0 * n2aOther.getStudentCountNeededPerSection());
		}		
		
		// increase this 2A node's student count and its edge from the shared 3A
		n2a.setCurrentStudentCount(n2a.getCurrentStudentCount() + transferredCount);
    	DefaultWeightedEdge edge2 = theGraph.getEdge(n3a, n2a);
    	theGraph.setEdgeWeight(edge2, theGraph.getEdgeWeight(edge2) + transferredCount);
    	return transferredCount;
    }
    
    private int doBalancingStep2A(GraphNodePair aPair) {
    	// the pair either draws students from the shared 3A node or from another 2A node
    	if (aPair.getTheToReach2A() == null) {
    		return doBalancingStep2AFrom3A(aPair);
    	} else {
    		// move students from the other 2A via the shared 3A
    		return doBalancingStep2AFrom2A(aPair);
    	}
    }
    
    /**
     * The mirror of the 2A-from-3A step. Students return from the 2A to the 3A's own sections,
     * capped by the students of this 3A on that edge.
     */
    private int doBalancingStep3A(GraphNodePair aPair) {
		// move students from the 2A node back to the shared 3A node in this pair
    	GraphNode2A n2a = aPair.getTheCurrent2A();
    	GraphNode3A n3a = aPair.getTheShared3A();
    	if (n3a.getStudentCountNeededPerSection() <= n2a.getStudentCountNeededPerSection()) return 0;
    	DefaultWeightedEdge edge1 = theGraph.getEdge(n3a, n2a);
		int totalAvailable = (int) theGraph.getEdgeWeight(edge1);
		if (totalAvailable == 0) return 0;
		
		// the equilibrium point is also the mean of two means
		double balancedNeedPerSection = 
				(n3a.getStudentCountNeededPerSection() - n2a.getStudentCountNeededPerSection())
				* (n2a.getSectionCount()) / (n3a.getLocalSectionCount() + n2a.getSectionCount())
				;
		// Scaled by the 3A's local section count. Example: the 3A needs 9 over 2 sections and the
		// 2A needs 3 over 1 section. Then (9-3)*1/3 = 2, and 2*2 = 4 students, at most the edge
		// weight.
		int transferredCount = (int)(balancedNeedPerSection * (n3a.getLocalSectionCount()));
		if (transferredCount > totalAvailable) {transferredCount = totalAvailable;}
		
		n2a.setCurrentStudentCount(n2a.getCurrentStudentCount() - transferredCount);
		n3a.setRemainingStudentCount(n3a.getRemainingStudentCount() + transferredCount);
		theGraph.setEdgeWeight(edge1, totalAvailable - transferredCount);
		// reduce the pivot node's key value if it is in the heap
		if (n2a.isInHeap()) {
			theHeap.decreaseKey(n2a.getNode(), -1.0 * n2a.getStudentCountNeededPerSection());
		}		
    	return transferredCount;
    }
    
    /**
     * Any positive return makes doBalancing run another pass.
     */
    private int doBalancingStep(GraphNodePair aPair) {
    	// return how many students moved in balancing this pair
    	GraphNodeType nodeType = aPair.getTheCurrentNodeType();
    	int transferredCount = 0;
    	if (nodeType == GraphNodeType.GROUP2A) {
    		transferredCount = doBalancingStep2A(aPair);
    	} else {
    		transferredCount = doBalancingStep3A(aPair);
    	}
    	return transferredCount;
    }

	private void logTheHeap() {
    	// display for debugging
    	LOG.debug("STATUS: dump theHeap");
    	for (GraphNode2A n2a : node2AMap.values()) {
    		if(n2a.getSectionCount() == 0) continue;
    		String inHeapMark = "F";
    		if (n2a.isInHeap()) {inHeapMark = "T";}
         	LOG.debug("\t" + inHeapMark + n2a + ", key: "
    			+ (-1.0 * n2a.getStudentCountNeededPerSection()));
    		for (GraphNode3A n3a : n2a.getNode3AList()) {
    			double w = theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
    			LOG.debug("\t\t" + n3a.getCode3A() + ": " + w);
    		}
      	}    	
	}
	
	private void printTheHeap() {
    	// display for debugging
    	System.out.println("STATUS: dump theHeap");
    	for (GraphNode2A n2a : node2AMap.values()) {
    		if(n2a.getSectionCount() == 0) continue;
    		String inHeapMark = "F";
    		if (n2a.isInHeap()) {inHeapMark = "T";}
         	System.out.println("\t" + inHeapMark + n2a + ", key: "
    			+ (-1.0 * n2a.getStudentCountNeededPerSection()));
    		for (GraphNode3A n3a : n2a.getNode3AList()) {
    			double w = theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
        		System.out.println("\t\t" + n3a.getCode3A() + ": " + w);
    		}
      	}    	
	}

    /**
     * Lower is better. 2A deviations are weighted by 2 and 3A deviations by 3. A node whose need
     * per section exceeds its margin has its part multiplied by 10.
     */
    public int getBalanceScore() {
    	int score = 0;
    	
       	for (GraphNode2A n2a : node2AMap.values()) {
        	if(n2a.getSectionCount() == 0) continue;
        	
        	// the mean of section sizes
        	int sectionSizeMean = n2a.getSectionSizeMean();
        	
        	// then look at how well the current count is spread
        	List<Integer> sectionSizeList = n2a.getCurrentSectionSizeList();
        	int localScore = 0;
        	for (int i = 0; i < sectionSizeList.size(); i++) {
        		int currentSectionSize = sectionSizeList.get(i);
        		localScore += 2 * (currentSectionSize - sectionSizeMean) * (currentSectionSize - sectionSizeMean);
        	}
        	// if the inter-section variation one 2A class delivers exceeds a limit, add a larger penalty
        	if (Math.abs(n2a.getStudentCountNeededPerSection()) > n2a.getSectionSizeMargin()) {
        		localScore *= 10;
        	}
        	score += localScore;
        }
     	
     	int unassignedStudentCount = 0;
    	for (GraphNode3A n3a : node3AMap.values()) {
    		int localScore = 0;
    		// 3A nodes without local sections add nothing here, except through the unassigned
    		// total.
    		if (n3a.getLocalSectionCount() == 0) {
    			if (n3a.getRemainingStudentCount() > 0) {
    				unassignedStudentCount += n3a.getRemainingStudentCount();
    			}
    			continue;
    		}
    		
    		List<Integer> sectionSizeList = n3a.getCurrentSectionSizeList();
    		int sectionSizeMean = n3a.getSectionSizeMean();
    		// first, how far off the class count is from the mean section size
    		for (int i = 0; i < sectionSizeList.size(); i++) {
        		int currentSectionSize = sectionSizeList.get(i);
        		localScore += 3 * (currentSectionSize - sectionSizeMean) * (currentSectionSize - sectionSizeMean);
    		}
    		// second, if the inter-section variation one class delivers exceeds a limit, add a larger penalty
        	if (Math.abs(n3a.getStudentCountNeededPerSection()) > n3a.getSectionSizeMargin()) {
        		localScore *= 10;
        	}
        	score += localScore; 		
    	}
    	
    	// Even with zero unassigned students this adds 10*3*3 = 90. With 2 unassigned it adds
    	// 10*5*5 = 250.
    	score += 10 * (3 + unassignedStudentCount) * (3 + unassignedStudentCount);
    	
    	score += getBalance1XScore();
    	return score;
    }
    
    /**
     * The 1X sections of a course are its jxb count minus every section its sectioned 2As take.
     * The 1X students are its 3A students minus its 2A students, plus its pre-1X students.
     */
    public int getBalance1XScore() {
		/*
    	 * Also take into account the student counts in and sections associated with 1X
    	 * calculate the student count on 1X course level first
    	 * then use calculateSectionsByKnownCount() to score the resulting section sizes
		 */
    	int score = 0;
    	
    	Map<Course, Integer> courseStudentCount2A = new HashMap<>();
    	Map<Course, Integer> courseStudentCount1X = new HashMap<>();
    	Map<Course, Integer> courseSectionCount = new HashMap<>();
    	
    	courseList.stream().forEach(e -> {
    		courseSectionCount.put(e, e.getJxbCount());
    	});
    	// loop over the theGraph and tally up all the 2A students for a given 2A course
    	for (GraphNode2A n2a : node2AMap.values()) {
        	if(n2a.getSectionCount() == 0) continue;
        	
        	// A 2A covers two courses, so its students and sections are counted against both.
        	courseStudentCount2A.merge(n2a.getCurriculum2A().getCourse1(), n2a.getCurrentStudentCount(), Integer::sum);
        	courseStudentCount2A.merge(n2a.getCurriculum2A().getCourse2(), n2a.getCurrentStudentCount(), Integer::sum);
        	courseSectionCount.merge(n2a.getCurriculum2A().getCourse1(), -1 * n2a.getSectionCount(), Integer::sum);
        	courseSectionCount.merge(n2a.getCurriculum2A().getCourse2(), -1 * n2a.getSectionCount(), Integer::sum);
    	}

    	// course level 1X student count = courseStudentCount3A - courseStudentCount2A + courseStudentCountPre1X
    	for (Map.Entry<Course, Integer> c : courseStudentCount3A.entrySet()) {
    		Integer studentCount3A = c.getValue();
    		Integer studentCount2A = courseStudentCount2A.getOrDefault(c.getKey(), 0);
    		Integer studentCount1X = studentCount3A - studentCount2A;
        	Integer studentCountPre1X = courseStudentCountPre1X.getOrDefault(c.getKey(), 0);
        	studentCount1X += studentCountPre1X;
    		courseStudentCount1X.put(c.getKey(), studentCount1X);
    	}
    	
    	// now make use of calculateSectionsByKnownCount()
    	for (Map.Entry<Course, Integer> me : courseStudentCount1X.entrySet()) {
    		int sectionSizeMean = me.getKey().getSectionSizeMean();
    		int sectionSizeMargin = me.getKey().getSectionSizeMargin();
    		int studentCount = me.getValue();
    		if(studentCount == 0) continue;
    		int sectionCount = courseSectionCount.get(me.getKey());
    		// section count larger than max teacher count gets large penalty
    		if (sectionCount > me.getKey().getMaxTeacherCount()) {
    			score += (sectionCount - me.getKey().getMaxTeacherCount()) * (sectionCount - me.getKey().getMaxTeacherCount()) * 1000;
    		}
    		
    		// Students left with no 1X sections cost 1000 each, and the size check is skipped.
    		if (sectionCount <= 0) {
    			score += studentCount * 1000;
    			continue;
    		}
    		List<Integer>sizeList = CalculateSections.calculateSectionsByKnownCount(studentCount, sectionCount);
    		for (Integer i : sizeList) {
    			int absoluteDiff = Math.abs(i - sectionSizeMean);
    			// Example: with a mean of 40 and a margin of 5, a section of 46 adds 6*6*10 = 360.
    			// A section of 43 adds 3*3 = 9.
    			if (absoluteDiff > sectionSizeMargin) {
    				score += absoluteDiff * absoluteDiff * 10;
    			} else {
    				score += absoluteDiff * absoluteDiff;
    			}
    		}
    	}
    	
    	return score;
    }
      
	public Map<String, GraphNode2A> getNode2AMap() {
		return node2AMap;
	}


	public void setNode2AMap(Map<String, GraphNode2A> node2aMap) {
		node2AMap = node2aMap;
	}


	public Map<String, GraphNode3A> getNode3AMap() {
		return node3AMap;
	}


	public void setNode3AMap(Map<String, GraphNode3A> node3aMap) {
		node3AMap = node3aMap;
	}


	public int getMaxRoomCount() {
		return maxRoomCount;
	}


	public void setMaxRoomCount(int maxRoomCount) {
		this.maxRoomCount = maxRoomCount;
	}


	public List<Course> getCourseList() {
		return courseList;
	}


	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}


	public List<Curriculum> getCurriculumList() {
		return curriculumList;
	}


	public void setCurriculumList(List<Curriculum> curriculumList) {
		this.curriculumList = curriculumList;
	}


	public List<Curriculum2A> getCurriculum2AList() {
		return curriculum2AList;
	}


	public void setCurriculum2AList(List<Curriculum2A> curriculum2aList) {
		curriculum2AList = curriculum2aList;
	}


	public Map<Course, Integer> getCourseStudentCount3A() {
		return courseStudentCount3A;
	}


	public void setCourseStudentCount3A(Map<Course, Integer> courseStudentCounterMap) {
		this.courseStudentCount3A = courseStudentCounterMap;
	}


	public Map<Course, Integer> getCourseStudentCountPre1X() {
		return courseStudentCountPre1X;
	}


	public void setCourseStudentCountPre1X(Map<Course, Integer> courseStudentCountPre1X) {
		this.courseStudentCountPre1X = courseStudentCountPre1X;
	}


	public int getPure3ASectionCount() {
		return pure3ASectionCount;
	}


	public void setPure3ASectionCount(int pure3aSectionCount) {
		pure3ASectionCount = pure3aSectionCount;
	}
	
}
