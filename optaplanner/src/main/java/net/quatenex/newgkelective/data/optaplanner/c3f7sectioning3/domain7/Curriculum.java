/*
 * A set of three elective courses chosen by a number of students, linked to the Curriculum2A
 * groups it contributes to. The constructor sorts the course names and joins them into
 * curriculumCode, so the same three courses in any order give the same code.
 * getLeastPureSectionCount uses each course's mean section size to estimate how many sections the
 * set can fill on its own.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;

public class Curriculum extends AbstractPersistable {
	
	String curriculumCode;
	int studentCount;
	
	List<String> course3AList;
	List<Curriculum2A> curriculum2AList = new ArrayList<Curriculum2A>();
	
	public Curriculum()
	{
		
	}
	
	/**
	 * Sorts the caller's list in place and keeps a reference to it. For example, Phys, Chem, Bio
	 * becomes the code "BioChemPhys".
	 */
	public Curriculum(List<String> course3AList,int studentCount)
	{
		this.course3AList = course3AList;
		Collections.sort(this.course3AList);
		
		this.curriculumCode = "";
		for(String s:this.course3AList)
		{
			this.curriculumCode += s;
		}
		this.studentCount = studentCount;
	}
	
	/**
	 * Counts whole mean-sized sections while the remainder stays strictly above three means. With
	 * 130 students and a mean of 40: 130 > 120 gives 1 section and leaves 90, then 90 > 120 fails,
	 * so the result is 1. With exactly 120 students the result is 0.
	 */
	public int getLeastPureSectionCount(Map<String,Course> lookupCourseByName)
	{
		int pureSectionCount = 0;
		int remainStudentCount = this.studentCount; //学生数
		int sectionSizeMean = this.getAverageSectionSizeMean(lookupCourseByName); //对应的平均标准班级人数
		while(remainStudentCount > 3 * sectionSizeMean) //剩下的人数大于3倍的平均班级人数
		{
			pureSectionCount ++; //加一个班，方便积累
			remainStudentCount -= sectionSizeMean; //未分班的学生人数减平均人数
		}
		return pureSectionCount;  //剩余的学生人数刚好能支持这么多班级
	}
	
	/**
	 * Always divides by 3, so it assumes exactly three course names, and each name must be a key
	 * in the map. Example: means 45, 40 and 41 sum to 126, and integer division gives 42.
	 */
	private int getAverageSectionSizeMean(Map<String,Course> lookupCourseByName)
	{
		int totalMean = 0;
		for(String courseName:this.course3AList) //获得3门的行政班额而后平均
		{
			Course c = lookupCourseByName.get(courseName);
			totalMean += c.getSectionSizeMean();
		}
		return totalMean/3;
	}
	
	public void addCurriculum2A(Curriculum2A c2A)
	{
		this.curriculum2AList.add(c2A);
	}
	public List<Curriculum2A> getCurriculum2AList() {
		return curriculum2AList;
	}
	public void setCurriculum2AList(List<Curriculum2A> curriculum2aList) {
		this.curriculum2AList = curriculum2aList;
	}
	public int getStudentCount() {
		return studentCount;
	}
	public void setStudentCount(int studentCount) {
		this.studentCount = studentCount;
	}
	public String getCurriculumCode() {
		return curriculumCode;
	}
	public void setCurriculumCode(String curriculumCode) {
		this.curriculumCode = curriculumCode;
	}
	public List<String> getCourse3AList() {
		return course3AList;
	}
	public void setCourse3AList(List<String> course3aList) {
		course3AList = course3aList;
	}
	
	
}
