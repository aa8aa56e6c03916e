package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

/**
 * A course with its section size target (mean and margin), its section count (jxbCount) and how
 * many teachers it has at most.
 */
public class Course {

  private String courseName;
  private int sectionSizeMean;
  private int sectionSizeMargin;
  /**
   * getBalance1XScore starts each course's free sections from jxbCount, subtracts the sections of
   * the 2A nodes that use it, and compares the rest with maxTeacherCount.
   */
  private int jxbCount;
  private int maxTeacherCount;

  public String getCourseName() {
    return courseName;
  }

  public void setCourseName(String courseName) {
    this.courseName = courseName;
  }

  public int getSectionSizeMean() {
    return sectionSizeMean;
  }

  public void setSectionSizeMean(int sectionSizeMean) {
    this.sectionSizeMean = sectionSizeMean;
  }

  public int getSectionSizeMargin() {
    return sectionSizeMargin;
  }

  public void setSectionSizeMargin(int sectionSizeMargin) {
    this.sectionSizeMargin = sectionSizeMargin;
  }

  public int getJxbCount() {
    return jxbCount;
  }

  public void setJxbCount(int jxbCount) {
    this.jxbCount = jxbCount;
  }

  public int getMaxTeacherCount() {
    return maxTeacherCount;
  }

  public void setMaxTeacherCount(int maxTeacherCount) {
    this.maxTeacherCount = maxTeacherCount;
  }

}
