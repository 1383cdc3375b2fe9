package com.belvilio.venue.bean;

/**
 * 教练课程(与预约课程是同一个接口返回的数据)
 */
public class CoachCourseBean extends OrderCourseBean {
}
