/*
 * Builds the sectioning problem from tables of string rows and turns the solved state back into a
 * result. The constructor fills courses, 3A curricula and their 2A pairs. It then clones each 2A
 * into as many on/off entities as its student total allows, and last builds one GraphWorkArea that
 * every entity shares for scoring. Each entity picks one of two shared SectionCounter facts, 0 or
 * 1, so a pair's section count is how many of its copies hold 1.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;
import net.quatenex.newgkelective.data.optaplanner.common.CalculateSections;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.drools.ProblemFactCollectionProperty;
import org.optaplanner.core.api.score.buildin.bendable.BendableScore;

@PlanningSolution
public class SectioningSolution extends AbstractPersistable {

    private String appName;
    private List<Curriculum> curriculumList;
    private List<Curriculum2A> curriculum2AList;
    private List<Course> courseList;
    private List<SectionCounter> sectionCounterList;
    /**
     * Course-to-student-count map read from course1XList; it is replaced in processPre1XList and
     * handed to the work area.
     */
    Map<Course, Integer> courseStudentCountPre1X = new HashMap<>();

    /**
     * Single work area shared by every Curriculum2A, clones included, and read by ScoreFunctions.
     */
    private GraphWorkArea gWorkArea;
    
    @PlanningScore(bendableHardLevelsSize = 4, bendableSoftLevelsSize = 2)
    private BendableScore score;

    public SectioningSolution() {
    }
    
	public SectioningSolution(List<List<String>> course3AList, List<List<String>> courseMaxTeacherList, List<List<String>> excludedGroup2AList, List<List<String>> course1XList, int mean, int margin, int maxRoomCount, List<List<String>> course2TeamList) {
		populateCourseList(course2TeamList, courseMaxTeacherList);
		
		List<String> excludedGroup2A = new ArrayList<>(); 
		
		if (excludedGroup2AList != null) {
			for (List<String> line : excludedGroup2AList) {
				// Sorts the caller's pair in place so the joined key uses the same alphabetical
				// order as the 2A keys built from sorted 3A lists; for example, [B, A] becomes AB.
				Collections.sort(line);
				
				excludedGroup2A.add(line.get(0)+line.get(1));
			}
		}
		
		appName = "2+X 分班";
		
		// The calls below depend on this order: 2A pairs need the 3A list, cloning needs the
		// course means and the two counters, and the work area is built last from the finished
		// lists.
		populateCurriculumList(course3AList);
		populateCurriculum2AList(excludedGroup2A);
		pushCourseIntoCurriculum2A();
		populateSectionCounterList(maxRoomCount);
		initPlanningVariables(maxRoomCount);
		processPre1XList(course1XList);
		
		gWorkArea = buildGraphWorkArea(maxRoomCount);
		
		// ScoreFunctions reaches the work area through any entity, so each one, clone or not, gets
		// the same instance.
		curriculum2AList.stream().forEach(e -> e.setGWA(gWorkArea));
	}
	
	
	private void processPre1XList(List<List<String>> course1XList) {
		courseStudentCountPre1X = new HashMap<>();
		Map<String, Course> lookupCourseByName = new HashMap<>();
		
		courseList.stream().forEach(e -> {
			lookupCourseByName.put(e.getCourseName(), e);
		});
		
		// Each line is a course name and then a count. A later line for the same course overwrites
		// the earlier one, and unlike excludedGroup2AList this list has no null check.
		for (List<String> oneLine : course1XList) {
			courseStudentCountPre1X.put(lookupCourseByName.get(oneLine.get(0)), Integer.parseInt(oneLine.get(1)));
		}
	}
	

	private GraphWorkArea buildGraphWorkArea(int maxRoomCount) {
		GraphWorkArea gwa = new GraphWorkArea();
		gwa.setMaxRoomCount(maxRoomCount);
		gwa.setCourseList(courseList);
		
		Map<String, GraphNode2A> node2AMap = new HashMap<>();
		Map<String, GraphNode3A> node3AMap = new HashMap<>();
		
		// Clones are skipped, so each pair gets exactly one 2A node, keyed by its two joined
		// course codes.
		for (Curriculum2A c2a : curriculum2AList) {
			if (c2a.getCloneNumber() > 0) {
				continue;
			}
			
			GraphNode2A n2a = new GraphNode2A(c2a);
			node2AMap.put(c2a.getCode1()+c2a.getCode2(), n2a);
			
			for (Curriculum c : c2a.getCurriculumList()) {
				String c3codes = c.getCurriculumCode();
				GraphNode3A n3a = null;
				// 3A nodes are reused across pairs, so a curriculum over A, B and C ends up as one
				// node linked both ways to nodes AB, AC and BC, unless a pair is excluded.
				if (node3AMap.containsKey(c3codes)) {
					n3a = node3AMap.get(c3codes);
				} else {
					n3a = new GraphNode3A(c);
					node3AMap.put(c3codes, n3a);
				}
				
				n2a.addGraphNode3A(n3a);
				n3a.addGraphNode2A(n2a);
			}
		}
		
		gwa.setNode2AMap(node2AMap);
		gwa.setNode3AMap(node3AMap);
		gwa.setCurriculumList(curriculumList);
		gwa.setCurriculum2AList(curriculum2AList);
		
		gwa.buildGraph();
		
		gwa.initCourseStudentCount3A();
		
		gwa.setCourseStudentCountPre1X(courseStudentCountPre1X);
		return gwa;
	}
	
	private void pushCourseIntoCurriculum2A() {
		Map<String, Course> courseByName = new HashMap<>();
		
		courseList.stream().forEach(e -> {
			courseByName.put(e.getCourseName(), e);
		});
		
		// Both courses are attached to the originals here, before initPlanningVariables creates
		// clones.
		for (Curriculum2A c2a : curriculum2AList) {
			String code1 = c2a.getCode1();
			Course course1 = courseByName.get(code1);
			c2a.setCourse1(course1);
			
			String code2 = c2a.getCode2();
			Course course2 = courseByName.get(code2);
			c2a.setCourse2(course2);
		}
	}
	
	private void populateCourseList(List<List<String>> course2TeamList, List<List<String>> courseMaxTeacherList) {
		courseList = new ArrayList<>();
		
		// Each line holds a name, then a section size mean, a margin and a count stored as
		// jxbCount, all parsed as integers.
		for (List<String> line : course2TeamList) {
			Course c = new Course();
			c.setCourseName(line.get(0));
			c.setSectionSizeMean(Integer.parseInt(line.get(1)));
			c.setSectionSizeMargin(Integer.parseInt(line.get(2)));
			c.setJxbCount(Integer.parseInt(line.get(3)));
			
			courseList.add(c);
		}
		
		Map<String, Course> allCourseMapByName = new HashMap<>();
		courseList.stream().forEach(e -> {
			allCourseMapByName.put(e.getCourseName(), e);
		});
		
		for (List<String> cc : courseMaxTeacherList) {
			// The name is trimmed here but team names are not; a lookup miss leaves course null,
			// and the next call throws NullPointerException.
			String courseName = cc.get(0).trim();
			int maxTeacherCount = Integer.parseInt(cc.get(1));
			Course course = allCourseMapByName.get(courseName);
			course.setMaxTeacherCount(maxTeacherCount);
		}
	}
	
	private void populateCurriculumList(List<List<String>> course3AList) {
		curriculumList = new ArrayList<>();
		for (List<String> line : course3AList) {		
			List<String> course3A = new ArrayList<>();
			course3A.add(line.get(0));
			course3A.add(line.get(1));
			course3A.add(line.get(2));
			// Sorting makes the same three courses in any input order produce the same list, which
			// keeps the 2A keys built from it consistent.
			Collections.sort(course3A);
			
			int studentCount = Integer.parseInt(line.get(3));
			
			Curriculum c = new Curriculum(course3A, studentCount);
			curriculumList.add(c);
		}
	}

	/**
	 * Joins the pair into a key such as AB and skips it if excluded. Otherwise it links curriculum
	 * and 2A entity both ways, creating the entity with an empty third code on the first
	 * occurrence.
	 */
	private void link3Aand2A(Map<String, Curriculum2A> group2A_2AList_Map, List<String> course2AList, Curriculum c, List<String> excludedGroup2A) {
		if (excludedGroup2A.contains(course2AList.get(0)+course2AList.get(1))) {
			return;
		}

		if (!group2A_2AList_Map.containsKey(course2AList.get(0)+course2AList.get(1))) {
			Curriculum2A c2A = new Curriculum2A();
			c2A.setCode1(course2AList.get(0));
			c2A.setCode2(course2AList.get(1));
			c2A.setCode3("");
			c2A.addCurriculum(c);
			c.addCurriculum2A(c2A);
			
			group2A_2AList_Map.put(course2AList.get(0)+course2AList.get(1), c2A);	
		} else {
			Curriculum2A c2A = group2A_2AList_Map.get(course2AList.get(0)+course2AList.get(1));
			c2A.addCurriculum(c);
			c.addCurriculum2A(c2A);
		}
	}

	private void populateCurriculum2AList(List<String> excludedGroup2A) {
		Map<String, Curriculum2A> group2A_2AList_Map = new HashMap<>();
		// One list is reused for all three pairs; link3Aand2A only reads its two strings, so
		// clearing it between calls is enough.
		List<String> course2AList = new ArrayList<>();
		
		for (Curriculum c : curriculumList) {
			List<String> course3A = c.getCourse3AList();
			
			// Positions (0,1), (0,2) and (1,2) of the sorted list give the three pairs, each kept
			// in sorted order.
			course2AList.clear();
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
		}
		
		curriculum2AList = new ArrayList<>();
		group2A_2AList_Map.values().stream().forEach(e -> curriculum2AList.add(e));
	}
	
	private void populateSectionCounterList(int maxRoomCount) {
		sectionCounterList = new ArrayList<>();
		
		// The whole problem shares just these two facts, so each entity is either off (0) or on
		// (1).
		sectionCounterList.add(new SectionCounter(0));
		sectionCounterList.add(new SectionCounter(1));
	}
	
	

	private void initPlanningVariables(int maxRoomCount) {
		Map<String, Course> courseByName = new HashMap<>();
		
		courseList.stream().forEach(e -> {
			courseByName.put(e.getCourseName(), e);
		});
		
		List<Curriculum2A> extraList = new ArrayList<>();
		for (Curriculum2A c2a : curriculum2AList) {
			int sectionSizeMean1 = courseByName.get(c2a.getCode1()).getSectionSizeMean();	
			int sectionSizeMargin1 = courseByName.get(c2a.getCode1()).getSectionSizeMargin();
					
			int sectionSizeMean2 = courseByName.get(c2a.getCode2()).getSectionSizeMean();		
			int sectionSizeMargin2 = courseByName.get(c2a.getCode2()).getSectionSizeMargin();
			
			// Integer averages of both courses; for example, means 45 and 50 give 47.
			int sectionSizeMean = (sectionSizeMean1 + sectionSizeMean2)/2;
			int sectionSizeMargin = (sectionSizeMargin1 + sectionSizeMargin2)/2;
			
			// 此处较为复杂，需要计算分班情况,来减少变量.
			int totalStudentCount = 0;
			List<Curriculum> clist = c2a.getCurriculumList();
			for (int i = 0; i < clist.size(); i++) {
				Curriculum c = clist.get(i);
				totalStudentCount = totalStudentCount + c.getStudentCount();
			}
			
			// The list length is taken as the most sections this pair can need for its student
			// total; its entries are not used further here.
			List<Integer> sizeList = CalculateSections.calculateSectioning(totalStudentCount, sectionSizeMean, sectionSizeMargin);
			
			List<SectionCounter> scList = new ArrayList<>();
			scList.add(sectionCounterList.get(0));
			scList.add(sectionCounterList.get(1));

			c2a.setSectionCounterDomain(scList);
			// Every entity starts off, and all of them share the same two SectionCounter objects
			// through scList.
			c2a.setSectionCounter(scList.get(0));
			c2a.setMaxPossibleSectionCount(sizeList.size());
			c2a.setCloneNumber(0);
			
			// A length of 3 yields the original plus clones 1 and 2, so the pair can hold 0 to 3
			// sections by switching copies on. An empty list still keeps the original.
			for (int i = 1; i < sizeList.size(); i++) {
				Curriculum2A c2a_clone = c2a.createClone(i);
				c2a_clone.setSectionCounterDomain(scList);
				c2a_clone.setSectionCounter(scList.get(0));
				c2a_clone.setMaxPossibleSectionCount(sizeList.size());
				
				extraList.add(c2a_clone);
			}
		}
		
		curriculum2AList.addAll(extraList);
		
		// permute c2aList so that different and more random results will be generated. 
		Collections.shuffle(curriculum2AList);
		for (int i = 0; i < maxRoomCount; i++) {
			Curriculum2A c2a = curriculum2AList.get(i);
			c2a.setSectionCounter(c2a.getSectionCounterDomain().get(1));
		}
	}

	public List<List<String>> composeResult(){
		// Only entities switched on (count not 0) are sent to the work area for the final result.
		List<Curriculum2A> c2aList = new ArrayList<>();
		
		for (Curriculum2A c2a : curriculum2AList) {
			if (c2a.getSectionCounter().getSectionCount() == 0) {
				continue;
			}
			
			c2aList.add(c2a);
		}
			
		return gWorkArea.getSectioningResult(c2aList);
	}
	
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

	@ProblemFactCollectionProperty
	public List<Curriculum> getCurriculumList() {
		return curriculumList;
	}

	public void setCurriculumList(List<Curriculum> curriculumList) {
		this.curriculumList = curriculumList;
	}

	/**
	 * Curriculum2A entities are the planning entities, while curricula, counters and courses are
	 * problem facts; the work area is not exposed to the solver as a property.
	 */
	@PlanningEntityCollectionProperty
	public List<Curriculum2A> getCurriculum2AList() {
		return curriculum2AList;
	}
	public void setCurriculum2AList(List<Curriculum2A> curriculum2aList) {
		curriculum2AList = curriculum2aList;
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
