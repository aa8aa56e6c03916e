/*
 * Holds one three-course combination and its student count, and collects the Curriculum2A entries
 * attached through addCurriculum2A. Its code is built once, from the sorted course names.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.quatenex.newgkelective.data.optaplanner.common.AbstractPersistable;

public class Curriculum extends AbstractPersistable {

  String curriculumCode;
  int studentCount;

  List<String> course3AList;

  List<Curriculum2A> curriculum2AList = new ArrayList<>();

  public Curriculum() {

  }

  /**
   * Sorts the given list in place, so the caller's list is reordered too, then concatenates the
   * sorted names into the code. Any order of the same courses gives the same code, e.g.
   * ["B","C","A"] gives "ABC". The setters do not rebuild the code.
   */
  public Curriculum(List<String> course3AList, int studentCount) {
    this.course3AList = course3AList;
    Collections.sort(this.course3AList);
    this.curriculumCode = "";
    for (String s : this.course3AList) {
      this.curriculumCode += s;
    }
    this.studentCount = studentCount;
  }


  public void addCurriculum2A(Curriculum2A c2A) {
    curriculum2AList.add(c2A);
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
