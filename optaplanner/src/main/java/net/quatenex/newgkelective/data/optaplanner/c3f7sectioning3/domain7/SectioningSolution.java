/*
 * Builds an OptaPlanner planning solution that splits students into class sections, starting from
 * tables of string rows: courses with section sizes, three-course choices with head counts,
 * excluded course pairs, per-course counts and room limits. The constructor's steps must run in
 * order: courses, then three-course curriculums, then one pair entity for each kept course pair
 * and one three-course entity per curriculum, then the two section counters, then the starting
 * values and clones, and last the graph work area that every entity is given. Each entity picks a
 * counter of 0 or 1, so an entity and its clones together stand for as many sections as there are
 * of them. After solving, composeResult passes the entities with counter 1 to the work area to
 * build the answer.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;
import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.drools.ProblemFactCollectionProperty;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

@PlanningSolution
public class SectioningSolution extends AbstractPersistable{
    
	private String appName;
	/**
	 * Problem facts, one per row of three courses, each holding its sorted course codes and its
	 * student count.
	 */
	private List<Curriculum> curriculumList;
	/**
	 * Planning entities: pair entities, three-course entities and, after initPlanningVariables,
	 * their clones, so one course group can appear several times.
	 */
	private List<Curriculum2A>curriculum2AList;
	private List<Course> courseList;
	/**
	 * Holds only two counters, for 0 and 1 sections; every entity's domain reuses these same
	 * instances.
	 */
	private List<SectionCounter>sectionCounterList;
	/**
	 * Student counts per course from pre1XList, keyed by the Course object; processPre1XList
	 * replaces this map and buildGraphWorkArea hands it to the work area.
	 */
	Map<Course, Integer> courseStudentCountPre1X = new HashMap<Course, Integer>();
	
	
	/**
	 * Built last in the constructor and shared by reference with every entity, clones included;
	 * composeResult depends on it.
	 */
	private GraphWorkArea gWorkArea;
    
    
    /**
     * Four hard and two soft score levels; the value is set from outside through setScore.
     */
    @PlanningScore(bendableHardLevelsSize=4, bendableSoftLevelsSize=2)
    private BendableScore score;
    
    /**
     * Leaves every field at its default; OptaPlanner's default solution cloner needs a no-argument
     * constructor.
     */
    public SectioningSolution() {
    }
    
    /**
     * Each list argument is a table of string rows read by the populate and process methods below;
     * only excludedGroup2AList is checked for null.
     */
    public SectioningSolution(
    		List<List<String>>threeElementsIdList, 
    		List<List<String>>maxTeacherCountList, 
    		List<List<String>>excludedGroup2AList, 
    		List<List<String>> pre1XList, 
    		int sectionSizeMean, 
    		int sectionSizeMargin, 
    		int maxRoomCount,  
    		List<List<String>>sectionSizeList,
    		int pure3ASectionCount) {
    	// Courses come first because every later step looks courses up by name.
    	this.populateCourseList(sectionSizeList, maxTeacherCountList);
    	List<String>excludedGroup2A = new ArrayList<String>();
    	if(excludedGroup2AList != null) {
    		for(List<String>line : excludedGroup2AList) {
    			// Sorting, done in place on the caller's row, lets an excluded pair match the keys
    			// built from sorted triples: row [B, A] becomes key "BA" sorted to "AB", the same
    			// key triple [A, B, C] yields for its first pair.
    			Collections.sort(line);
    			excludedGroup2A.add(line.get(0) + line.get(1));
    		}
    	}
    	
    	appName = "2+X 分班";
    	
    	this.populateCurriculumList(threeElementsIdList);
    	this.populateCurriculum2AList(excludedGroup2A);
    	// Needs both the course list and the entity list already built.
    	this.pushCourseIntoCurriculum2A();
    	
    	//Keep a list of all possible section count. max 2 layers.
    	this.populateSectionCounterList(maxRoomCount);
    	// Must run before buildGraphWorkArea, which hands this map to the work area.
    	this.processPre1XList(pre1XList);
        // Sets each entity's clone number and appends the clones, which buildGraphWorkArea relies
        // on to skip them.
        this.initPlanningVariables(maxRoomCount, pure3ASectionCount);
        
        this.gWorkArea = this.buildGraphWorkArea(maxRoomCount, pure3ASectionCount);
        
        // Every entity, clones included, receives the same work area once it exists.
        this.curriculum2AList.stream().forEach(e->e.setGWA(gWorkArea));
    }

    
    
    /**
     * Rows are [courseName, count]; a course named twice keeps the later count.
     */
    private void processPre1XList(List<List<String>> pre1XList) {
    	courseStudentCountPre1X = new HashMap<Course, Integer>();
    	Map<String, Course>lookupCourseByName = new HashMap<String, Course>();
    	courseList.stream().forEach(e->lookupCourseByName.put(e.getCourseName(), e));
    	for(List<String>oneLine : pre1XList) {
    		courseStudentCountPre1X.put(lookupCourseByName.get(oneLine.get(0)), Integer.parseInt(oneLine.get(1)));
    	}
    }

    /**
     * Creates one pair node per original pair entity and one three-course node per distinct
     * curriculum code, links them both ways, then hands nodes, lists and settings to the work area
     * before it builds its edges.
     */
    private GraphWorkArea buildGraphWorkArea(int maxRoomCount, int pure3ASectionCount) {
		GraphWorkArea gwa = new GraphWorkArea();
		//Transfer settings.
		gwa.setMaxRoomCount(maxRoomCount);
		gwa.setPure3ASectionCount(pure3ASectionCount);
		gwa.setCourseList(courseList);
		
		//build gragh
		Map<String,GraphNode2A> node2AMap = new HashMap<String, GraphNode2A>();
		Map<String,GraphNode3A> node3AMap = new HashMap<String, GraphNode3A>();
		
		//Looks the courses
		Map<String, Course> courseByName = new HashMap<String, Course>();
		courseList.stream().forEach(e->courseByName.put(e.getCourseName(), e));

		
		for(Curriculum2A c2a : this.curriculum2AList) {
			// Clones and three-course entities get no node, so each course pair yields exactly one
			// pair node.
			if(c2a.isIs3A() || c2a.getCloneNumber() > 0) {
				//3A, or the clones of 2A dynamic curriculum
				continue;
			}
			//Generate the 2A Graph Node
			GraphNode2A n2a = new GraphNode2A(c2a);
			node2AMap.put(c2a.getCode1() + c2a.getCode2(), n2a);
			
			//Extract all the 3A of this 2A
			for(Curriculum c : c2a.getCurriculumList()) {
				String c3codes = c.getCurriculumCode();
				GraphNode3A n3a = null;
				// A three-course node is shared by all pair nodes it contains, so its section size
				// is computed only when it is first created.
				if(node3AMap.containsKey(c3codes)) {
					n3a = node3AMap.get(c3codes);
				}else {
					n3a = new GraphNode3A(c);
					calcGraphNode3ASectionSize(n3a, courseByName); //在这里面算这个节点的平均班容量
					node3AMap.put(c3codes, n3a);
				}
				// Both directions are stored, so each node can reach its neighbours.
				n2a.addGraphNode3A(n3a);
				n3a.addGraphNode2A(n2a);
			}
		}
		
		gwa.setNode2AMap(node2AMap);
		gwa.setNode3AMap(node3AMap);
		
		gwa.setCurriculumList(curriculumList);
		gwa.setCurriculum2AList(curriculum2AList);
		
		//field the edges
		gwa.buildGraph();
		//为每门课程设定原始的总人数
		gwa.initCourseStudentCount3A();
		
		// Set after the graph and per-course counts are built.
		gwa.setCourseStudentCountPre1X(this.courseStudentCountPre1X);

		return gwa;
	}

	/**
	 * Integer averages over the node's courses: means 40, 45, 50 give 135/3 = 45, margins 5, 5, 6
	 * give 16/3 = 5.
	 */
	private void calcGraphNode3ASectionSize(GraphNode3A node3A, Map<String, Course> courseByName) {
		List<String>cnList = node3A.getCode3AList();
		int sectionSizeMeanTotal = 0;
		int sectionSizeMarginTotal = 0;
		for(String s : cnList) {
			sectionSizeMeanTotal += courseByName.get(s).getSectionSizeMean();
			sectionSizeMarginTotal += courseByName.get(s).getSectionSizeMargin();
		}
		node3A.setSectionSizeMean(sectionSizeMeanTotal/cnList.size());
		node3A.setSectionSizeMargin(sectionSizeMarginTotal/cnList.size());
	}



	/**
	 * Attaches Course objects to each entity by code; pair entities have an empty third code and
	 * get no third course.
	 */
	private void pushCourseIntoCurriculum2A() {
        Map<String, Course>lookupCourseByName = new HashMap<String, Course>();
        this.courseList.stream().forEach(e->lookupCourseByName.put(e.getCourseName(), e));
        for(Curriculum2A c2a : this.curriculum2AList) {
        	String code1 = c2a.getCode1();
        	Course course1 = lookupCourseByName.get(code1);
        	c2a.setCourse1(course1);
        	String code2 = c2a.getCode2();
        	Course course2 = lookupCourseByName.get(code2);
        	c2a.setCourse2(course2);
        	String code3 = c2a.getCode3();
        	if(code3.length() > 0) {
            	Course course3 = lookupCourseByName.get(code3);
            	c2a.setCourse3(course3);
        	}else {
        		c2a.setCourse3(null);
        	}
        }
	}

	/**
	 * Section-size rows are [name, mean, margin, jxbCount]; teacher rows are [name, count], and
	 * only their name is trimmed before lookup.
	 */
	private void populateCourseList(List<List<String>> sectionSizeList, List<List<String>> maxTeacherCountList) {
        this.courseList = new ArrayList<Course> ();
        for(List<String> line:sectionSizeList) {
        	Course c = new Course();
        	c.setCourseName(line.get(0));
        	c.setSectionSizeMean(Integer.parseInt(line.get(1)));
        	c.setSectionSizeMargin(Integer.parseInt(line.get(2)));
        	c.setJxbCount(Integer.parseInt(line.get(3)));
        	this.courseList.add(c);
        }
        
        //Set max teacher count
        Map<String, Course>lookupCourseByName = new HashMap<String, Course>();
        this.courseList.stream().forEach(e->lookupCourseByName.put(e.getCourseName(), e));
        
        for(List<String> cc: maxTeacherCountList) {
        	String courseName = cc.get(0).trim();
        	int maxTeacherCount = Integer.parseInt(cc.get(1));
        	Course course = lookupCourseByName.get(courseName);
        	course.setMaxTeacherCount(maxTeacherCount);
        }
	}

	/**
	 * Rows are [code, code, code, studentCount]; the codes are sorted so every pair taken from a
	 * triple is already in sorted order.
	 */
	private void populateCurriculumList(List<List<String>> threeElementsIdList) {
        this.curriculumList = new ArrayList<Curriculum>();
        for(List<String>line: threeElementsIdList) {
        	List<String>course3A = new ArrayList<String>();
        	course3A.add(line.get(0));
        	course3A.add(line.get(1));
        	course3A.add(line.get(2));
        	Collections.sort(course3A);
            int studentCount = Integer.parseInt(line.get(3));
            Curriculum c = new Curriculum(course3A, studentCount);
            this.curriculumList.add(c);
        }
	}

	/**
	 * Links curriculum c to the pair entity for the two codes in course2AList, creating that
	 * entity on first use.
	 */
	private void link3Aand2A(Map<String, Curriculum2A> group2A_2AList_Map, List<String> course2AList, Curriculum c, List<String> excludedGroup2A) {
    	Curriculum2A c2A = null;
    	//Check if the 2+X idList is excluded manually, if yes, then return directly.
    	if(excludedGroup2A.contains(course2AList.get(0) + course2AList.get(1))) {
    		return;
    	}
    	// One entity per pair, shared by every triple containing that pair, so its curriculum list
    	// gathers all their students.
    	if(!group2A_2AList_Map.containsKey(course2AList.get(0) + course2AList.get(1))) {
    		//create a new 2A curriculum
    		c2A= new Curriculum2A();
    		//set the 1A and 2A
    		c2A.setCode1(course2AList.get(0));
    		c2A.setCode2(course2AList.get(1));
    		c2A.setIs3A(false);
    		c2A.setCode3("");
    		c2A.setCourse3(null);
    		c2A.setFixed(false);
    		//Link the 3A and 2A;
    		c2A.addCurriculum(c);
    		c.addCurriculum2A(c2A);
    		//Add to the map
    		group2A_2AList_Map.put(course2AList.get(0) + course2AList.get(1), c2A);
    	}else {
    		c2A = group2A_2AList_Map.get(course2AList.get(0) + course2AList.get(1));
    		//Link the 3A and 2A;
    		c2A.addCurriculum(c);
    		c.addCurriculum2A(c2A);
    	}		
	}

	/**
	 * Adds one three-course entity for curriculum c, linked only from the entity side; if the same
	 * triple appears twice, the later entity replaces the earlier one in the map.
	 */
	private void link3Aand3A(Map<String, Curriculum2A> group2A_2AList_Map, List<String> course3AList, Curriculum c, List<String> excludedGroup3A) {
    	//create a new 3A curriculum
    	Curriculum2A c2A= new Curriculum2A();
    	//set the three course codes
    	c2A.setIs3A(true);
    	c2A.setCode1(course3AList.get(0));
    	c2A.setCode2(course3AList.get(1));
    	c2A.setCode3(course3AList.get(2));
    	c2A.setFixed(false);
    	//Link the 3A and 3A;
    	c2A.addCurriculum(c);
    	//Add to the map
    	group2A_2AList_Map.put(course3AList.get(0) + course3AList.get(1) + course3AList.get(2), c2A);
	}

	private void populateCurriculum2AList(List<String> excludedGroup2A) {
		Map<String, Curriculum2A> group2A_2AList_Map = new HashMap<String, Curriculum2A>();
		// One buffer is reused; link3Aand2A reads it only during the call and keeps just the
		// codes.
		List<String>course2AList = new ArrayList<String>();
        for(Curriculum c : this.curriculumList){
        	List<String>course3A = c.getCourse3AList();
        	//Set up the 2A links
        	course2AList.clear();
        	// A sorted triple yields its three pairs (first, second), (first, third) and (second,
        	// third).
        	course2AList.add(course3A.get(0).trim());
        	course2AList.add(course3A.get(1).trim());
        	link3Aand2A(group2A_2AList_Map, course2AList, c, excludedGroup2A);
        	course2AList.clear();
        	course2AList.add(course3A.get(0).trim());
        	course2AList.add(course3A.get(2).trim());
        	link3Aand2A(group2A_2AList_Map, course2AList, c, excludedGroup2A);
        	course2AList.clear();
        	course2AList.add(course3A.get(1).trim());
        	course2AList.add(course3A.get(2).trim());
        	link3Aand2A(group2A_2AList_Map, course2AList, c, excludedGroup2A);
        	
        	link3Aand3A(group2A_2AList_Map, course3A, c, excludedGroup2A);
        }
        
        this.curriculum2AList = new ArrayList<Curriculum2A>();
        // The entity order follows HashMap iteration, not input order.
        group2A_2AList_Map.values().stream().forEach(e->this.curriculum2AList.add(e));
	}

	/**
	 * Counter 0 means the entity opens no section and counter 1 means it opens one.
	 */
	private void populateSectionCounterList(int maxRoomCount) {
		this.sectionCounterList = new ArrayList<SectionCounter>();
		this.sectionCounterList.add(new SectionCounter(0));
		this.sectionCounterList.add(new SectionCounter(1));
	}

	private void initPlanningVariables(int maxRoomCount, int pure3ASectionCount) {
        //Go through all the 2A
        Map<String, Course>lookupCourseByName = new HashMap<String, Course>();
        courseList.stream().forEach(e->lookupCourseByName.put(e.getCourseName(), e));
        List<Curriculum2A> allCloneList = new ArrayList<Curriculum2A>();
        // Clones are collected apart and added after the loop, because adding to curriculum2AList
        // while iterating it would throw ConcurrentModificationException.
        for(Curriculum2A c2a : this.curriculum2AList) {
        	List<Curriculum2A> extraList = this.initPlanningVariable3A(lookupCourseByName, c2a);
        	allCloneList.addAll(extraList);
        }
        curriculum2AList.addAll(allCloneList);
        
        //纯3A选择班级的处理
        List<Curriculum> bigCurriculumList = new ArrayList<Curriculum>();
        // Curriculums that need at least one section of their own are served first, in list order.
        for(Curriculum c : curriculumList) {
        	if(c.getLeastPureSectionCount(lookupCourseByName)>0) {
        		bigCurriculumList.add(c);
        	}
        }
        
        int remainPureSectionCount = pure3ASectionCount;
        if(remainPureSectionCount > 0) {
        	// Example: pure3ASectionCount 5, first curriculum needs 2 and second needs 4; the
        	// first gets 2, the second is capped at the remaining 3, leaving 0.
        	do {
            	if(bigCurriculumList.size() <= 0) {
            		break;
            	}
            	Curriculum c = bigCurriculumList.remove(0);
            	String code3A = c.getCurriculumCode();
            	int leastPureSectionCount = c.getLeastPureSectionCount(lookupCourseByName);
            	
            	// Candidates are entities of this curriculum's code that are still closed.
            	List<Curriculum2A> pure3AList = curriculum2AList.stream().filter(e-> e.getSectionCounter().sectionCount==0 && e.getCode3A().equals(code3A))
        				.collect(Collectors.toList());
            	if(remainPureSectionCount < leastPureSectionCount) {
            		leastPureSectionCount = remainPureSectionCount;
            	}
        		for(int i=0;i<leastPureSectionCount; i++) {
        			Curriculum2A c2a = pure3AList.get(i);
        			c2a.setSectionCounter(c2a.getSectionCounterDomain().get(1));
        			c2a.setFixed(false);
        		}
            	remainPureSectionCount -= leastPureSectionCount;
        	}while(remainPureSectionCount >0);
        }
		
		// Any remainder is opened on randomly chosen closed three-course entities.
		if(remainPureSectionCount > 0) {
        	//return back the remain pure 3A
        	List<Curriculum2A> pure3AList = curriculum2AList.stream().filter(e-> e.getSectionCounter().sectionCount==0 && e.isIs3A()).collect(Collectors.toList());
        	Collections.shuffle(pure3AList);
			for(int i=0; i < remainPureSectionCount; i++) {
				Curriculum2A c2a = pure3AList.get(i);
				c2a.setSectionCounter(c2a.getSectionCounterDomain().get(1));
				c2a.setFixed(false);
			}
		}
		// The rest of the rooms go to random pair entities: maxRoomCount 20 and pure3ASectionCount
		// 5 open 15, so the starting solution opens maxRoomCount entities in all.
		int remain2ASectionCount = maxRoomCount - pure3ASectionCount;
		List<Curriculum2A> remain2AList = curriculum2AList.stream()
				.filter(e-> e.getSectionCounter().sectionCount==0 && !e.isIs3A()).collect(Collectors.toList());
		Collections.shuffle(remain2AList);
		for(int i =0; i<remain2ASectionCount; i++) {
			Curriculum2A c2a = remain2AList.get(i);
			c2a.setSectionCounter(c2a.getSectionCounterDomain().get(1));
			c2a.setFixed(false);
		}
	}

    /*
	 * Initialize the planning variables for 2+X curriculums.
	 */
	private List<Curriculum2A> initPlanningVariable3A(Map<String, Course> lookupCourseByName, Curriculum2A c2a) {
		//Set the set size for Curriculum2A
		int sectionSizeMean1 = lookupCourseByName.get(c2a.getCode1()).getSectionSizeMean();
	    int sectionSizeMargin1 = lookupCourseByName.get(c2a.getCode1()).getSectionSizeMargin();
	    
		int sectionSizeMean2 = lookupCourseByName.get(c2a.getCode2()).getSectionSizeMean();
	    int sectionSizeMargin2 = lookupCourseByName.get(c2a.getCode2()).getSectionSizeMargin();
	    
	    // Integer averages of the pair's two courses; a three-course entity replaces them with the
	    // average over all three.
	    int sectionSizeMean = (sectionSizeMean1 + sectionSizeMean2)/2;
	    int sectionSizeMargin = (sectionSizeMargin1 + sectionSizeMargin2)/2;
	    
	    if(c2a.isIs3A()) {
			int sectionSizeMean3 = lookupCourseByName.get(c2a.getCode3()).getSectionSizeMean();
		    int sectionSizeMargin3 = lookupCourseByName.get(c2a.getCode3()).getSectionSizeMargin();
		    sectionSizeMean = (sectionSizeMean1 + sectionSizeMean2 + sectionSizeMean3)/3;
		    sectionSizeMargin = (sectionSizeMargin1 + sectionSizeMargin2 + sectionSizeMargin3)/3;
	    }
	    
		// Sums the students of every curriculum linked to this entity.
		int totalStudentCount = 0;
		List<Curriculum> clist = c2a.getCurriculumList();
		for(int i=0; i < clist.size();i++) {
			Curriculum c = clist.get(i);
			totalStudentCount += c.getStudentCount();
		}
		//Calculate the appropriate section count
		List<Integer>sizeList = CalculateSections.calculateSectioning(
				totalStudentCount, 
				sectionSizeMean, 
				sectionSizeMargin);
		//Set the sectionCounterDomain
		List<SectionCounter> scList = new ArrayList<SectionCounter>();
		// Original and clones share one domain list holding the same counter instances as
		// sectionCounterList.
		scList.add(this.sectionCounterList.get(0));
		scList.add(this.sectionCounterList.get(1));
		c2a.setSectionCounterDomain(scList);
		c2a.setSectionCounter(scList.get(0));
		// The size of the list CalculateSections returns is taken as the most sections this group
		// can have.
		c2a.setMaxPossibleSectionCount(sizeList.size());
		c2a.setCloneNumber(0);
		//根据不同的可变班级数量，产生不同的clones。
		List<Curriculum2A> extraList = new ArrayList<Curriculum2A>();
		// A list of size 3 gives clones 1 and 2, so three entities can each open one section; a
		// size of 0 or 1 adds no clone.
		for(int i=1; i<sizeList.size(); i++) {
			Curriculum2A c2a_clone = c2a.createClone(i);
			c2a_clone.setSectionCounterDomain(scList);
			c2a_clone.setSectionCounter(scList.get(0));
			c2a_clone.setMaxPossibleSectionCount(sizeList.size());
			extraList.add(c2a_clone);
		}
		return extraList;
	}
	
	/*
	 * 使用最优的分班策略，返回一个sectioning结果。
	 */
	public List<List<String>> composeResult(){
		// Collects every entity with a non-zero counter; each counts as one section in the printed
		// total.
		List<Curriculum2A> c2aList = new ArrayList<Curriculum2A>();
		System.out.println("Dumping the best section count ...");
		int totalSectionCount = 0;
		for(Curriculum2A c2a : this.curriculum2AList) {
			if(c2a.getSectionCounter().getSectionCount() == 0) {
				continue;
			}
			System.out.println(
					"\t" + 
					c2a.getCode3A() + 
					" " + 
					c2a.getSectionCounter().getSectionCount());
			totalSectionCount++;
			c2aList.add(c2a);
		}
		System.out.println("\tSection# = " + totalSectionCount);
		// Needs gWorkArea, so it works only on a solution made by the full constructor.
		return gWorkArea.getSectioningResult(c2aList);
	}
	

	/*
	 * getter and setter.
	 */
	public BendableScore getScore() {
		return score;
	}
	
	public void setScore(BendableScore score) {
		this.score = score;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	/**
	 * Curriculums are problem facts the solver reads but never changes.
	 */
	@ProblemFactCollectionProperty
    public List<Curriculum> getCurriculumList() {
        return curriculumList;
    }

    public void setCurriculumList(List<Curriculum> curriculumList) {
        this.curriculumList = curriculumList;
    }
    
	/**
	 * The entity collection includes the clones added by initPlanningVariables.
	 */
	@PlanningEntityCollectionProperty
	public List<Curriculum2A> getCurriculum2AList() {
		return curriculum2AList;
	}

	public void setCurriculum2AList(List<Curriculum2A> curriculum2aList) {
		this.curriculum2AList = curriculum2aList;
	}

	@ProblemFactCollectionProperty
	public List<SectionCounter> getSectionCounterList() {
		return sectionCounterList;
	}

	public void setSectionCounterList(List<SectionCounter> sectionCounterList) {
		this.sectionCounterList = sectionCounterList;
	}

	@ProblemFactCollectionProperty
	public List<Course> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}

}
