package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.shuffling.domain2;

import java.util.List;
import java.util.Map;

import net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1.Course;

//打分辅助信息，作为各个时间片的共享
public class ScoreWorkArea {

    //所有的课程
    List<Course> courseList;

    //按课程归类的所有老师
    Map<Course, List<Teacher>> teacherListByCourseMap;
}
