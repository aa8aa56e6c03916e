/*
 * Plain bean describing a teacher by name, the single course taught and jxbCount.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;

public class Teacher {
    //教师姓名
    private String teacherName;

    //老师带班数量
    private int jxbCount;

    private Course course;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * A jxbCount of 0 makes both scoring functions ignore this teacher's students; a positive
     * value caps how many groups are credited.
     */
    public int getJxbCount() {
        return jxbCount;
    }

    public void setJxbCount(int jxbCount) {
        this.jxbCount = jxbCount;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }
}
