/*
 * Splits students into class sections by holding student groups of two kinds as nodes in a
 * directed weighted graph, with 3A nodes pointing to 2A nodes; each edge weight is the number of
 * that 3A's students placed in that 2A. The order of calls matters. buildGraph adds the vertices
 * and zero-weight edges once. getSectioningResult then resets the counters, fills each 2A that has
 * sections greedily, spreads the leftovers, and rebalances through a Fibonacci heap that always
 * hands out the 2A needing the most students per section. The score methods read the resulting
 * counts and edge weights and turn section-size deviations, plus the students left over per
 * course, into penalties.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.util.FibonacciHeap;
import org.jgrapht.util.FibonacciHeapNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraphWorkArea
{
    static final Logger LOG = LoggerFactory.getLogger(GraphWorkArea.class);
    
    private List<Curriculum>                                   curriculumList;
    private List<Curriculum2A>                                 curriculum2AList;

    /**
     * Both maps are keyed by a code string; initSectionCounters looks up node2AMap by the
     * Curriculum2A course code.
     */
    private Map<String, GraphNode2A>                           node2AMap    = new HashMap<String, GraphNode2A>();
    private Map<String, GraphNode3A>                           node3AMap    = new HashMap<String, GraphNode3A>();

    private int                                                maxRoomCount;

    private List<Course>                                       courseList = new ArrayList<Course>();
    /**
     * Students per course summed over all curricula's 3A course lists, rebuilt by
     * initCourseStudentCount3A and read only by getBalance1XScore.
     */
    private Map<Course, Integer>                               courseStudentCount3A = new HashMap<Course, Integer>();
    /**
     * Per-course count of leftover students known before sectioning; getBalance1XScore adds it to
     * the computed leftovers and treats a missing course as 0.
     */
    private Map<Course, Integer>                               courseStudentCountPre1X = new HashMap<Course, Integer>();

    /**
     * Edges run 3A to 2A only, and their weights are kept as whole student counts even though they
     * are stored as doubles.
     */
    private DefaultDirectedWeightedGraph<GraphNode, DefaultWeightedEdge> theGraph = new DefaultDirectedWeightedGraph<GraphNode, DefaultWeightedEdge>(
            DefaultWeightedEdge.class);

    /**
     * Keys are the negated per-section need, so removeMin returns the 2A with the largest need per
     * section.
     */
    FibonacciHeap<GraphNode2A>                                 theHeap      = new FibonacciHeap<GraphNode2A>();

    private int scoreLevel1;

    /**
     * Needs courseList and curriculumList set first; it rebuilds the per-course 3A totals from
     * scratch on every call.
     */
    public void initCourseStudentCount3A() {
        Map<String, Course> lookupCourseByName = new HashMap<String, Course>();
        // If two courses share a name, the later one in courseList wins the lookup.
        courseList.stream().forEach((e) -> {lookupCourseByName.put(e.getCourseName(), e);});
        this.courseStudentCount3A.clear();
        for (Iterator<Curriculum> curriculumIt = curriculumList.iterator(); curriculumIt.hasNext();) 
        {
            Curriculum c3a = curriculumIt.next();
            for (Iterator<String> courseNameIt = c3a.getCourse3AList().iterator(); courseNameIt.hasNext();) 
            {
                String courseName = courseNameIt.next();
                Course c = lookupCourseByName.get(courseName);
                // A curriculum of 30 students listing courses A and B adds 30 to each; a name
                // missing from courseList yields a null key, which HashMap accepts.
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
    
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////// Sectioning Result ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    
    public List<List<String>> getSectioningResult(List<Curriculum2A> c2aList)
    {
        // The order of the three calls is required: counters and edge weights must be reset before
        // the greedy fill, and balancing only moves students that the fill already placed.
        // buildGraph must have run before this, or getEdge finds no edges.
        initSectionCounters(c2aList);
        initGraph();
        doBalancing();
        
        List<List<String>> resultList = new ArrayList<List<String>>();
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext();) {
            GraphNode2A n2a = n2aIt.next();
            // 2A nodes without sections take no students, so they produce no rows.
            if (n2a.getSectionCount() == 0)
                continue;
            for (Iterator<GraphNode3A> n3aIt = n2a.getNode3AList().iterator(); n3aIt.hasNext();)
            {
                GraphNode3A n3a = n3aIt.next();
                ArrayList<String> oneLine = new ArrayList<String>();

                // The edge weight is the number of this 3A's students that sit in this 2A.
                int sCount = (int) theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
                if (sCount == 0)
                    continue;

                for (Iterator<String> itemIt = n2a.getCode2AList().iterator(); itemIt.hasNext();) {
                    String s2 = itemIt.next();
                    oneLine.add(s2);
                }
                // Each row is laid out as the 2A codes, the 2A section count, the 3A codes, and
                // finally the student count from the edge.
                oneLine.add(Integer.toString(n2a.getSectionCount()));

                for (Iterator<String> itemIt = n3a.getCode3AList().iterator(); itemIt.hasNext();) {
                    String s2 = itemIt.next();
                    oneLine.add(s2);
                }
                oneLine.add(Integer.toString(sCount));

                resultList.add(oneLine);
            }
        }//for (iterate of 2A)

        return resultList;
    }


    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////// Balancing Algorithm//////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    public void buildGraph()
    {
        // add nodes into theGraph
        node2AMap.values().stream().forEach((e) -> {theGraph.addVertex(e);});        
        node3AMap.values().stream().forEach((e) -> {theGraph.addVertex(e);});        

        // add edges into theGraph and set initial weights
        for (Iterator<GraphNode3A> n3aIt = node3AMap.values().iterator(); n3aIt.hasNext();) {
            GraphNode3A n3a = n3aIt.next();

            // One edge is added per 3A-to-2A link listed on the 3A side; the later lookups in the
            // 2A-to-3A direction assume both lists describe the same links.
            for (Iterator<GraphNode2A> n2aIt = n3a.getNode2AList().iterator(); n2aIt.hasNext();)  {
                GraphNode2A n2a = n2aIt.next();
                DefaultWeightedEdge dwe = theGraph.addEdge(n3a, n2a);
                // Weights start at 0; calling buildGraph a second time would try to add edges that
                // already exist.
                theGraph.setEdgeWeight(dwe, 0);
            }
        }
        LOG.debug("STATUS: built theGraph, 2A# = " + node2AMap.size() + " #3A = " + node3AMap.size());
    }

    /**
     * Zeroes every count and edge weight, so one built graph can be reused for many section plans.
     */
    public void initSectionCounters(List<Curriculum2A> c2AList)
    {
        // reset counter
        node2AMap.values().stream().forEach((e) -> {e.setSectionCount(0);});
        node2AMap.values().stream().forEach((e) -> {e.setCurrentStudentCount(0);});
        // Each 3A goes back to its full remaining count, which initGraph then hands out.
        node3AMap.values().stream().forEach((e) -> {e.resetRemainingStudentCount();});

        // reset edge weight
        for (Iterator<DefaultWeightedEdge> edgeIt = theGraph.edgeSet().iterator(); edgeIt.hasNext();)
        {
            DefaultWeightedEdge dwe = edgeIt.next();
            theGraph.setEdgeWeight(dwe, 0);
        }


        // initiate section counter by necessary sections
        for (Iterator<Curriculum2A> c2aIt = c2AList.iterator(); c2aIt.hasNext();) {
            Curriculum2A c2a = c2aIt.next();
            // A 2A code with no node is ignored; that Curriculum2A contributes nothing.
            if (node2AMap.containsKey(c2a.getCodeCourse2A())) {
                GraphNode2A n2a = node2AMap.get(c2a.getCodeCourse2A());
                // Repeated codes add up their section counts, and the Curriculum2A stored on the
                // node is the last one seen, which the score methods read for its two courses.
                n2a.setSectionCount(n2a.getSectionCount() + c2a.getSectionCounter().getSectionCount());
                n2a.setCurriculum2A(c2a);
            }
        }
    }

    /**
     * The two passes must run in this order: 2A nodes with sections first take what they need
     * greedily, and only then is whatever each 3A still holds spread evenly.
     */
    public void initGraph()
    {
        // fill every 2A that has sections with students from its 3A's
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext();) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;
            // The result depends on HashMap iteration order, because earlier 2A nodes drain the
            // shared 3A nodes first.
            assignStudentFromNode3A(n2a);
        }

        // for those unused 3A's, push the remaining students into corresponding 2A.
        for (Iterator<GraphNode3A> n3aIt = node3AMap.values().iterator(); n3aIt.hasNext();) {
            GraphNode3A n3a = n3aIt.next();
            // Every 3A is tried, but one whose 2A nodes all lack sections keeps its students; see
            // getNode3AWithout2A.
            pushToNode2A(n3a);
        }
    }

    /**
     * Returns the 3A nodes whose linked 2A nodes all have zero sections, which are exactly those
     * pushToNode2A cannot place.
     */
    public List<GraphNode3A> getNode3AWithout2A() {
        List<GraphNode3A> n3aList = new ArrayList<GraphNode3A>();
        for (Iterator<GraphNode3A> n3aIt = node3AMap.values().iterator(); n3aIt.hasNext();) {
            GraphNode3A n3a = n3aIt.next();

            boolean hasNode2A = false;
            for (Iterator<GraphNode2A> n2aIt = n3a.getNode2AList().iterator(); n2aIt.hasNext();) {
                GraphNode2A n2a = n2aIt.next();
                if (n2a.getSectionCount() > 0) {
                    hasNode2A = true;
                    break;
                }
            }

            if (!hasNode2A)
                n3aList.add(n3a);
        }

        return n3aList;
    }

    ///
    /// private methods
    ///

    /**
     * This method push the remaining students in one curriculum 3A to corresponding 2A,
     * spreading them evenly over all sections of the related 2A's.
     * 
     * @param n3a the 3A node whose remaining students are pushed
     */
    private void pushToNode2A(GraphNode3A n3a)
    {
        // A 3A already emptied by the greedy pass needs no spreading.
        if (n3a.getRemainingStudentCount() == 0)
            return ;

        // get total section number of related 2A
        int totalSectionCount = 0;
        for (Iterator<GraphNode2A> n2aIt = n3a.getNode2AList().iterator(); n2aIt.hasNext(); ) {
            GraphNode2A n2a = n2aIt.next();
            totalSectionCount += n2a.getSectionCount();
        }
        // With no section anywhere the students stay in remainingStudentCount, unplaced.
        if (totalSectionCount == 0)
        {
            System.out.println(n3a.getCode3A() + " has no 2A!");
            return ;
        }

        // spread the students to 2A's
        List<Integer> sizeList = new ArrayList<Integer>();
        int k;
        // One slot is made per section across all linked 2A nodes, in the same order as the
        // distribution loop below.
        for (k = 0; k < totalSectionCount; ++k) {
            sizeList.add(0);
        }
        // Round-robin: 7 students over 3 slots gives sizes [3,2,2]; with a 2A of 2 sections
        // followed by one of 1, they receive 5 and 2.
        for (k = 0; k < n3a.getRemainingStudentCount(); ++k) {
            Integer size = sizeList.get(k % totalSectionCount);
            ++size;
            sizeList.set(k % totalSectionCount, size);
        }

        k = 0;
        // The index k walks the slots in the same list order, so each section takes exactly one
        // slot's size.
        for (Iterator<GraphNode2A> n2aIt = n3a.getNode2AList().iterator(); n2aIt.hasNext(); )
        {
            GraphNode2A n2a = n2aIt.next();
            for (int l = 0; l < n2a.getSectionCount(); ++l)
            {
                n2a.addStudentCount(sizeList.get(k));
                DefaultWeightedEdge currentEdge = theGraph.getEdge(n3a, n2a);
                double w = theGraph.getEdgeWeight(currentEdge);
                theGraph.setEdgeWeight(currentEdge, w + sizeList.get(k));
                ++k;
            }
        }
        // All students are now placed, so later calls take nothing more from this 3A.
        n3a.setRemainingStudentCount(0);
    }

    /**
     * This method assign students from the 3A nodes of n2a to n2a.
     * 
     * @param n2a the 2A node to fill
     * @return the total number of students assigned
     */
    private int assignStudentFromNode3A(GraphNode2A n2a)
    {
        int totalStudentCountGot = 0;
        for (Iterator<GraphNode3A> n3aIt = n2a.getNode3AList().iterator(); n3aIt.hasNext(); ) {
            GraphNode3A n3a = n3aIt.next();

            if (n3a.getRemainingStudentCount() == 0)
                continue;

            int studentCountGot = 0;
            // Takes the smaller of what the 3A still holds and what the 2A still needs.
            if (n3a.getRemainingStudentCount() >= n2a.getStudentCountNeeded())
                studentCountGot = n2a.getStudentCountNeeded();
            else
                studentCountGot = n3a.getRemainingStudentCount();
            
            LOG.debug("\tACTION: " + n2a.getCode2A() + " get " + studentCountGot + " from " + n3a.getCode3A());

            // Only a positive amount moves; the node counts and the edge weight change together so
            // the graph stays consistent with them.
            if (studentCountGot > 0) {
                totalStudentCountGot += studentCountGot;
                n2a.addStudentCount(studentCountGot);
                n3a.deductStudentCount(studentCountGot);
                DefaultWeightedEdge currentEdge = theGraph.getEdge(n3a, n2a);
                double w = theGraph.getEdgeWeight(currentEdge);
                theGraph.setEdgeWeight(currentEdge, w + studentCountGot);
                
                LOG.debug("\t\tnow " + n2a.getCode2A() + " contains " +(int)(w + studentCountGot) + " " + n3a.getCode3A());
            }

            // Stops once the 2A is full, leaving the later 3A nodes untouched.
            if (n2a.getStudentCountNeeded() == 0) {
                break;
            }
        }
        return totalStudentCountGot;
    }

    /**
     * Rebuilds the heap from scratch with every 2A that has sections, keyed by its current need.
     */
    private void resetTheHeap() {
        theHeap.clear();
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext(); ) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;

            // Each 2A keeps one heap node that is reused across rounds, and decreaseKey in
            // doBalancingStep relies on that stored handle.
            FibonacciHeapNode<GraphNode2A>  theNode = n2a.getNode(); 
            if(theNode == null) {
                theNode = new FibonacciHeapNode<GraphNode2A>(n2a);
            }
            n2a.setNode(theNode);
            n2a.setInHeap(true);
            theHeap.insert(theNode, -1 * n2a.getStudentCountNeededPerSection());
        }
    }

    private GraphNode2A getMinFromHeap() {
        // Callers check isEmpty first, since an empty heap has no minimum to remove.
        GraphNode2A n2a = theHeap.removeMin().getData();
        n2a.setInHeap(false);

        LOG.debug("ACTION: removing from theHeap, " + n2a);
        return n2a;
    }
    
    /**
     * Needs getNode to have been set by resetTheHeap, and it takes the key from the current need.
     */
    private void insertIntoHeap(GraphNode2A n2a) {
        theHeap.insert(n2a.getNode(), -1 * n2a.getStudentCountNeededPerSection());
        n2a.setInHeap(true);
        
        LOG.debug("ACTION: inserting into theHeap, " + n2a);

    }

    /**
     * Runs rounds until a full round moves no student. Each round pops 2A nodes from the most to
     * the least needy. For the popped node it collects every other 2A with sections that shares a
     * 3A with it, and tries them in order.
     */
    public void doBalancing () {
        boolean isTimeToStop = false;

        while (!isTimeToStop) {
            isTimeToStop = true;

            // A fresh heap is needed each round because popped nodes were removed and transfers
            // changed the needs.
            this.resetTheHeap();

            while (!theHeap.isEmpty()) {
                GraphNode2A n2a = getMinFromHeap();
                List<GraphNodePair> nodePairList = new ArrayList<GraphNodePair>();
                
                for (Iterator<GraphNode3A> n3aIt = n2a.getNode3AList().iterator(); n3aIt.hasNext();) {
                    GraphNode3A n3a = n3aIt.next();
                    for (Iterator<GraphNode2A> n2aOtherIt = n3a.getNode2AList().iterator(); n2aOtherIt.hasNext();) {
                        GraphNode2A n2aOther = n2aOtherIt.next();
                        if (n2aOther == n2a || n2aOther.getSectionCount() == 0)
                            continue;

                        GraphNodePair newPair = new GraphNodePair(n2a, n3a, n2aOther);
                        nodePairList.add(newPair);
                    } // for n2aOtherIt
                } //for n3aIt
                // Sorted so the partner with the smallest need, that is the fullest, is tried
                // first; needs are scaled by 1000 and truncated to int before comparing.
                Collections.sort(nodePairList, (n1, n2) -> (int)(n1.getTheToReach2A().getStudentCountNeededPerSection() * 1000) - 
                        (int)(n2.getTheToReach2A().getStudentCountNeededPerSection() * 1000));

                for (Iterator<GraphNodePair> pairIt = nodePairList.iterator(); pairIt.hasNext();) {
                    GraphNodePair aPair = pairIt.next();
                    // At most one transfer happens per popped node; any transfer forces another
                    // round.
                    int transferredStudentCount = doBalancingStep(aPair);
                    if(transferredStudentCount > 0)
                    {
                        isTimeToStop= false;
                        break;
                    }
                }

            }
        }
    }

    /**
     * Moves students of the shared 3A from the partner 2A into the current 2A and returns how many
     * moved, which is 0 when nothing should or can move.
     */
    private int doBalancingStep(GraphNodePair aPair)
    {
        GraphNode2A n2a = aPair.getTheCurrent2A();
        GraphNode2A n2aOther = aPair.getTheToReach2A();
        GraphNode3A n3a = aPair.getTheShared3A();

        // Students only flow toward the needier node; this also keeps the transferred count from
        // going negative.
        if(n2a.getStudentCountNeededPerSection() <= n2aOther.getStudentCountNeededPerSection())
            return 0;

        DefaultWeightedEdge edge1 = theGraph.getEdge(n3a, n2aOther);
        int totalAvailable = (int) theGraph.getEdgeWeight(edge1);
        if (totalAvailable == 0)
            return 0;

        // Needs 6 and 0 with 2 sections each: 6 × 2 / 4 = 3 per section, times the current node's
        // 2 sections gives 6 students, capped by the partner's edge weight.
        double balancedNeedPerSection = (n2a.getStudentCountNeededPerSection() - n2aOther.getStudentCountNeededPerSection()) 
                * n2aOther.getSectionCount() / (n2a.getSectionCount() + n2aOther.getSectionCount());
        int transferredCount = (int) (balancedNeedPerSection * n2a.getSectionCount());
        if(transferredCount > totalAvailable)
            transferredCount = totalAvailable;

        //////////////// move 3A //////////////////
        n2aOther.setCurrentStudentCount(n2aOther.getCurrentStudentCount() - transferredCount);
        theGraph.setEdgeWeight(edge1, totalAvailable - transferredCount);

        // The current node was already removed from the heap, so only a partner still in the heap
        // gets its key updated.
        if (n2aOther.isInHeap()) {
            theHeap.decreaseKey(n2aOther.getNode(), -1 * n2aOther.getStudentCountNeededPerSection());
        }
        n2a.setCurrentStudentCount(n2a.getCurrentStudentCount() + transferredCount);
        DefaultWeightedEdge edge2 = theGraph.getEdge(n3a, n2a);
        theGraph.setEdgeWeight(edge2, theGraph.getEdgeWeight(edge2) + transferredCount);
        /////// end of moving 3A ///////////////
        return transferredCount;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    
    ////
    //// LOG METHODS
    ////
    @SuppressWarnings("unused")
	private void logTheHeap() {
        // Writes each 2A with sections at debug level, with T or F for whether it is in the heap,
        // its key, and the student count from each of its 3A nodes.
        LOG.debug("STATUS: dump theHeap");
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext(); ) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;
            String inHeapMark = "F";
            if (n2a.isInHeap()) {
                inHeapMark = "T";
            }
            LOG.debug("\t" + inHeapMark + n2a + ", key: " + (-1 * n2a.getStudentCountNeededPerSection()));
            for (Iterator<GraphNode3A> n3aIt = n2a.getNode3AList().iterator(); n3aIt.hasNext();) {
                GraphNode3A n3a = n3aIt.next();
                double w = theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
                LOG.debug("\t\t" + n3a.getCode3A() + ": " + w);
            }
        }
    }
    
    /**
     * Prints the same dump as logTheHeap, but to standard output.
     */
    @SuppressWarnings("unused")
	private void printTheHeap() {
        System.out.println("STATUS: dump theHeap");
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext(); ) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;
            String inHeapMark = "F";
            if (n2a.isInHeap()) {
                inHeapMark = "T";
            }
            System.out.println("\t" + inHeapMark + n2a + ", key: " + (-1 * n2a.getStudentCountNeededPerSection()));
            for (Iterator<GraphNode3A> n3aIt = n2a.getNode3AList().iterator(); n3aIt.hasNext();) {
                GraphNode3A n3a = n3aIt.next();
                double w = theGraph.getEdgeWeight(theGraph.getEdge(n3a, n2a));
                System.out.println("\t\t" + n3a.getCode3A() + ": " + w);
            }
        }
    }

    /**
     * Sums the section count times the squared need per section over every 2A with sections, so 3
     * sections needing 2 each add 12.
     */
    public int getBalanceScore1() {
        int score = 0;
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext();) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;
            score += n2a.getSectionCount() * n2a.getStudentCountNeededPerSection() * n2a.getStudentCountNeededPerSection(); 
        }

        return score;
    }

    /**
     * This method calculate the balance score of the 2A sections plus the score
     * of the remaining 1X students.
     * 
     * @return the balance score
     */
    public int getBalanceScore2() {
        // mean1 and mean2 are reset for each 2A with sections before they are used.
        int score = 0, mean1 = 0, mean2 = 0;
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext();) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;
            Course course1 = n2a.getCurriculum2A().getCourse1();
            mean1 = course1.getSectionSizeMean();
            Course course2 = n2a.getCurriculum2A().getCourse2();
            mean2 = course2.getSectionSizeMean();
            
            List<Integer> sectionSizeList = n2a.getCurrentSectionSizeList();
            int localScore = 0;
            for (int i = 0; (i < sectionSizeList.size()) ; ++i) {
                int currentSectionSize = sectionSizeList.get(i);
                // Each section is compared with both courses' mean sizes; with sizes [40,44] and
                // means 42 and 40 this gives 4 + 0 + 4 + 16 = 24.
                localScore += (currentSectionSize - mean1) * (currentSectionSize - mean1);
                localScore += (currentSectionSize - mean2) * (currentSectionSize - mean2);
            }
            // A 2A whose need per section is beyond its margin in either direction gets a tenfold
            // penalty.
            if (Math.abs(n2a.getStudentCountNeededPerSection()) > n2a.getSectionSizeMargin()) {
                localScore = localScore * 10;
            }

            score += localScore;
        } //for

        score += this.getBalance1XScore();

        return score;
    }
    
    /**
     * This method calculate the balance score (remaining students 1X) for the same curriculum.
     * 
     * @return the balance score of the 1X students
     */
    public int getBalance1XScore() {
        // Per course, students left over equal the 3A total minus the 2A placements plus the
        // pre-known leftovers, and sections left equal the course's jxb count minus the 2A
        // sections. The leftovers are split into those sections and scored on their size
        // deviation.
        int score = 0;
        //1 calculate remaining 1s based on 3A and 2A
        Map<Course, Integer> courseStudentCount2A = new HashMap<Course, Integer>();
        Map<Course, Integer> courseStudentCount1X = new HashMap<Course, Integer>();
        Map<Course, Integer> courseSectionCount = new HashMap<Course, Integer>();
        // Section budgets start at each course's jxb count and are lowered by every 2A that uses
        // the course.
        courseList.stream().forEach((e) -> {courseSectionCount.put(e, e.getJxbCount());});
        for (Iterator<GraphNode2A> n2aIt = node2AMap.values().iterator(); n2aIt.hasNext();) {
            GraphNode2A n2a = n2aIt.next();
            if (n2a.getSectionCount() == 0)
                continue;

            // A 2A's students and sections count toward both of its courses.
            courseStudentCount2A.merge(n2a.getCurriculum2A().getCourse1(), n2a.getCurrentStudentCount(), Integer::sum);
            courseStudentCount2A.merge(n2a.getCurriculum2A().getCourse2(), n2a.getCurrentStudentCount(), Integer::sum);
            courseSectionCount.merge(n2a.getCurriculum2A().getCourse1(), -1 * n2a.getSectionCount(), Integer::sum);
            courseSectionCount.merge(n2a.getCurriculum2A().getCourse2(), -1 * n2a.getSectionCount(), Integer::sum);
        }

        for (Iterator<Map.Entry<Course, Integer>> studentEntryIt = courseStudentCount3A.entrySet().iterator(); studentEntryIt.hasNext();)
        {
            Map.Entry<Course, Integer> me = studentEntryIt.next();
            Integer studentCount3A = me.getValue();
            Integer studentCount2A = courseStudentCount2A.getOrDefault(me.getKey(), 0);
            // With 50 from 3A, 30 placed in 2A and 4 known beforehand, the course has 24 leftover
            // students.
            Integer studentCount1X =  studentCount3A - studentCount2A;
            // add the 1X students known beforehand
            Integer studentCountPre1X = courseStudentCountPre1X.getOrDefault(me.getKey(), 0);
            studentCount1X += studentCountPre1X;
            
            courseStudentCount1X.put(me.getKey(), studentCount1X);
        }

        // 2 calculate score based on remaining 1s
        for (Iterator<Map.Entry<Course, Integer>> courseEntryIt = courseStudentCount1X.entrySet().iterator(); courseEntryIt.hasNext();)
        {
            Map.Entry<Course, Integer> me = courseEntryIt.next();
            int sectionSizeMean = me.getKey().getSectionSizeMean();
            int sectionSizeMargin = me.getKey().getSectionSizeMargin();
            int studentCount = me.getValue();
            // A course with no leftover students skips every penalty below, including the teacher
            // check.
            if (studentCount == 0)
                continue;

            int sectionCount = courseSectionCount.get(me.getKey());
            // Sections beyond the teacher limit cost the square of the excess times 1000, so 2
            // over costs 4000.
            if (sectionCount > me.getKey().getMaxTeacherCount())
            {
                score += (sectionCount - me.getKey().getMaxTeacherCount()) * 
                        (sectionCount - me.getKey().getMaxTeacherCount()) * 1000;
            }

            // Leftover students with no section left cost 1000 each.
            if (sectionCount <= 0)
            {
                score += studentCount * 1000;
                continue;
            }

            // The leftover students are divided into the known number of sections by the shared
            // helper, and each resulting size is then scored.
            List<Integer> sizeList = CalculateSections.calculateSectionsByKnownCount(studentCount, sectionCount);

            for (Iterator<Integer> sizeIt = sizeList.iterator(); sizeIt.hasNext();)
            {
                Integer i = sizeIt.next();
                // Deviations within the margin cost their square; beyond it they cost ten times
                // the square.
                int absoluteDiff = Math.abs(i - sectionSizeMean);
                if (absoluteDiff > sectionSizeMargin) {
                    score += absoluteDiff * absoluteDiff * 10;
                } else {
                    score += absoluteDiff * absoluteDiff;
                }
            }
        }
        return score;
    }
    
    ///// Getter and setter
    public Map<String, GraphNode2A> getNode2AMap() {
        return node2AMap;
    }

    public void setNode2AMap(Map<String, GraphNode2A> node2aMap) {
        // theGraph is built from the maps at buildGraph time, so a map replaced afterwards does
        // not change the vertices already in the graph.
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
        // initCourseStudentCount3A and getBalance1XScore read courseList at call time, so a new
        // list only takes effect after re-running initCourseStudentCount3A.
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
    
}
