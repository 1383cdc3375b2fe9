/*
 * Holds one chat item as five mutable strings, filled together by the constructor and then read or
 * replaced one at a time; no value is checked, so null passes through unchanged.
 */
package com.belvilio.other;

public class ChatItemEntity {
	private String MESSAGES;
	private String MESSAGETYPE;
	private String SIGN;
	private String USER_ID;
	private String VEDIO_ID;
	/**
	 * Arguments map by position to the fields of the same name; all five are String, so swapped
	 * arguments still compile.
	 */
	public ChatItemEntity(String mESSAGES, String mESSAGETYPE, String sIGN,
			String uSER_ID, String vEDIO_ID) {
		super();
		MESSAGES = mESSAGES;
		MESSAGETYPE = mESSAGETYPE;
		SIGN = sIGN;
		USER_ID = uSER_ID;
		VEDIO_ID = vEDIO_ID;
	}
	public String getMESSAGES() {
		return MESSAGES;
	}
	public void setMESSAGES(String mESSAGES) {
		MESSAGES = mESSAGES;
	}
	public String getMESSAGETYPE() {
		return MESSAGETYPE;
	}
	public void setMESSAGETYPE(String mESSAGETYPE) {
		MESSAGETYPE = mESSAGETYPE;
	}
	public String getSIGN() {
		return SIGN;
	}
	public void setSIGN(String sIGN) {
		SIGN = sIGN;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getVEDIO_ID() {
		return VEDIO_ID;
	}
	public void setVEDIO_ID(String vEDIO_ID) {
		VEDIO_ID = vEDIO_ID;
	}
	
}
