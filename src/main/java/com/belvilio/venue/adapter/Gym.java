/*
 * Plain value holder for a venue entry: three int picture fields plus name, level and short
 * description strings, all set in the constructor and exposed through getters and setters that do
 * no checks.
 */
package com.belvilio.venue.adapter;

public class Gym {
	private int imageLeft;//场馆左上角的图片
	private String gymName;//场馆名称
	private String level;//场馆级别
	private int imageEqu;//场馆器材图片
	private int imageHot;//热门图片
	private String info;//场馆的简单介绍
	
	/**
	 * Takes the values in field order and stores them exactly as given, nulls included, so callers
	 * must pass the three ints and three strings in the declared order.
	 */
	public Gym(int imageLeft, String gymName, String level, int imageEqu,
			int imageHot, String info) {
		super();
		this.imageLeft = imageLeft;
		this.gymName = gymName;
		this.level = level;
		this.imageEqu = imageEqu;
		this.imageHot = imageHot;
		this.info = info;
	}
	public int getImageLeft() {
		return imageLeft;
	}
	public void setImageLeft(int imageLeft) {
		this.imageLeft = imageLeft;
	}
	public String getGymName() {
		return gymName;
	}
	public void setGymName(String gymName) {
		this.gymName = gymName;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public int getImageEqu() {
		return imageEqu;
	}
	public void setImageEqu(int imageEqu) {
		this.imageEqu = imageEqu;
	}
	public int getImageHot() {
		return imageHot;
	}
	public void setImageHot(int imageHot) {
		this.imageHot = imageHot;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	
	
}
