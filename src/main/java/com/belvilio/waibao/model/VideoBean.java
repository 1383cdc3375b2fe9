/*
 * Holds the video list response that ZhiBoFragment reads: a success flag, a message, one page of
 * Data rows and an ImgPath with the shared path prefix and the featured videos. The fragment joins
 * ImgPath's videopath with each item's videoimg and videopath to form image and playback URLs.
 * ImgPath, Hotvideo and Data are non-static inner classes, so each instance holds a reference to
 * an enclosing instance.
 */
package com.belvilio.waibao.model;

import java.util.List;

public class VideoBean {
	
	private boolean success;
	private String msg;
	/**
	 * Rows for the requested page; ZhiBoFragment appends them only when the list is non-null and
	 * non-empty.
	 */
	private List<Data> data;
	/**
	 * May be null; the fragment then keeps its previous prefix and header.
	 */
	private ImgPath imgPath;
	
	
	
	public boolean isSuccess() {
		return success;
	}



	public void setSuccess(boolean success) {
		this.success = success;
	}



	public String getMsg() {
		return msg;
	}



	public void setMsg(String msg) {
		this.msg = msg;
	}



	public List<Data> getData() {
		return data;
	}



	public void setData(List<Data> data) {
		this.data = data;
	}



	public ImgPath getImgPath() {
		return imgPath;
	}



	public void setImgPath(ImgPath imgPath) {
		this.imgPath = imgPath;
	}

	/**
	 * Shared path prefix plus the featured videos shown in the list header.
	 */
	public class ImgPath{
		private List<Hotvideo> hotvideo;
		/**
		 * Prefix that ZhiBoFragment puts in front of every relative videoimg and videopath.
		 */
		private String videopath;
		
		public void setHotvideo(List<Hotvideo> hotvideo){
			this.hotvideo = hotvideo;
		}
		public List<Hotvideo> getHotvideo(){
			return this.hotvideo;
		}
		public void setVideopath(String videopath){
			this.videopath = videopath;
		}
		public String getVideopath(){
			return this.videopath;
		}
		
		/**
		 * One featured video. The fragment shows vieodescription in the name view and videoname in
		 * the content view, and plays the video from the prefix plus videopath.
		 */
		public class Hotvideo{
			private String id;
			private String videoname;
			private String vieodescription;
			private String videotype;
			private String videoimg;
			private String videopath;
			private String standby1;
			private String standby2;
			
			public void setId(String id){
				this.id = id;
			}
			public String getId(){
				return this.id;
			}
			public void setVideoname(String videoname){
				this.videoname = videoname;
			}
			public String getVideoname(){
				return this.videoname;
			}
			public void setVieodescription(String vieodescription){
				this.vieodescription = vieodescription;
			}
			public String getVieodescription(){
				return this.vieodescription;
			}
			public void setVideotype(String videotype){
				this.videotype = videotype;
			}
			public String getVideotype(){
				return this.videotype;
			}
			public void setVideoimg(String videoimg){
				this.videoimg = videoimg;
			}
			public String getVideoimg(){
				return this.videoimg;
			}
			public void setVideopath(String videopath){
				this.videopath = videopath;
			}
			public String getVideopath(){
				return this.videopath;
			}
			public void setStandby1(String standby1){
				this.standby1 = standby1;
			}
			public String getStandby1(){
				return this.standby1;
			}
			public void setStandby2(String standby2){
				this.standby2 = standby2;
			}
			public String getStandby2(){
				return this.standby2;
			}
		}
	}

	/**
	 * One list row; ZhiBoFragment opens the player using videoname as the title and the prefix
	 * plus videopath as the url.
	 */
	public class Data{
		private String id;
		private String videoname;
		private String vieodescription;
		private String videotype;
		private String videoimg;
		private String videopath;
		private String standby1;
		
		public void setId(String id){
			this.id = id;
		}
		public String getId(){
			return this.id;
		}
		public void setVideoname(String videoname){
			this.videoname = videoname;
		}
		public String getVideoname(){
			return this.videoname;
		}
		public void setVieodescription(String vieodescription){
			this.vieodescription = vieodescription;
		}
		public String getVieodescription(){
			return this.vieodescription;
		}
		public void setVideotype(String videotype){
			this.videotype = videotype;
		}
		public String getVideotype(){
			return this.videotype;
		}
		public void setVideoimg(String videoimg){
			this.videoimg = videoimg;
		}
		public String getVideoimg(){
			return this.videoimg;
		}
		public void setVideopath(String videopath){
			this.videopath = videopath;
		}
		public String getVideopath(){
			return this.videopath;
		}
		public void setStandby1(String standby1){
			this.standby1 = standby1;
		}
		public String getStandby1(){
			return this.standby1;
		}
	}
}
