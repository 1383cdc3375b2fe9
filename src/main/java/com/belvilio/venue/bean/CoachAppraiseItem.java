package com.belvilio.venue.bean;

/**
 * 教练的一条评价，与场馆评价字段相同
 */
public class CoachAppraiseItem extends TotalAppraiseData {
}
