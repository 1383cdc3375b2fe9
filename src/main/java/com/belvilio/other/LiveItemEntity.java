/*
 * Holds one live item as two ints and seven strings, each read and written through its own getter
 * and setter with no checks; it is Serializable so instances can pass through Java object
 * serialization.
 */
package com.belvilio.other;

import java.io.Serializable;

public class LiveItemEntity implements Serializable{
	/**
	 * Fixed at 1; changing it makes streams written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Left unset, the int fields read as 0 and the string fields as null.
	 */
	private int DEV_TYPE;
	private int VEDIO_VIEWER_NUM;
	public int getDEV_TYPE() {
		return DEV_TYPE;
	}
	public void setDEV_TYPE(int dEV_TYPE) {
		DEV_TYPE = dEV_TYPE;
	}
	public int getVEDIO_VIEWER_NUM() {
		return VEDIO_VIEWER_NUM;
	}
	public void setVEDIO_VIEWER_NUM(int vEDIO_VIEWER_NUM) {
		VEDIO_VIEWER_NUM = vEDIO_VIEWER_NUM;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getVEDIO_TYPE() {
		return VEDIO_TYPE;
	}
	public void setVEDIO_TYPE(String vEDIO_TYPE) {
		VEDIO_TYPE = vEDIO_TYPE;
	}
	/**
	 * Default serialization matches fields by name, so declaring this after its accessors is
	 * harmless, while renaming it drops the stored value when older streams are read.
	 */
	private String VEDIO_TYPE;
	private String USER_ID;
	private String USER_NAME;
	private String VEDIO_COVER;
	private String VEDIO_ID;
	private String VEDIO_NAME;
	private String VEDIO_URL;
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getVEDIO_COVER() {
		return VEDIO_COVER;
	}
	public void setVEDIO_COVER(String vEDIO_COVER) {
		VEDIO_COVER = vEDIO_COVER;
	}
	public String getVEDIO_ID() {
		return VEDIO_ID;
	}
	public void setVEDIO_ID(String vEDIO_ID) {
		VEDIO_ID = vEDIO_ID;
	}
	public String getVEDIO_NAME() {
		return VEDIO_NAME;
	}
	public void setVEDIO_NAME(String vEDIO_NAME) {
		VEDIO_NAME = vEDIO_NAME;
	}
	public String getVEDIO_URL() {
		return VEDIO_URL;
	}
	public void setVEDIO_URL(String vEDIO_URL) {
		VEDIO_URL = vEDIO_URL;
	}
	
	
}
