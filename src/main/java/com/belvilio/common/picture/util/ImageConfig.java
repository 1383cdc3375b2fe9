/*
 * Lazily created singleton that holds image size limits and one cached `SDPathUtil`. The small
 * limits are 100×100 px and 10×1024 = 10240 bytes; the big limits are 768×1280 px and 102400
 * bytes. `rootName` only takes effect if it is set before the first `getPathUtil` call, because
 * the path helper is cached after that.
 */
package com.belvilio.common.picture.util;

import android.content.Context;

public class ImageConfig {
	/** 小图默认最大宽*/
	public static final float SMALL_IMG_MAX_WIDTH = 100;
	/** 小图默认最大高*/
	public static final float SMALL_IMG_MAX_HEIGHT = 100;
	/** 小图默认最大大小*/
	public static final int SMALL_IMG_MAX_LENGH = 10 * 1024;
	/** 大图默认最大宽*/
	public static final float BIG_IMG_MAX_WIDTH = 768;
	/** 大图默认最大高*/
	public static final float BIG_IMG_MAX_HEIGHT = 1280;
	/** 大图默认最大大小*/
	public static final int BIG_IMG_MAX_LENGH = 100 * 1024;
	private SDPathUtil sdPathUtil;	
	private static String rootName="Examplesoft";
	private static ImageConfig self;
	private ImageConfig(){}
	
	public static ImageConfig getIntance(){
		if(self==null){
			self=new ImageConfig();
		}
		return self;
	}
	
	public static void setRootName(String rootPathName){
		rootName = rootPathName;
	}
	
	public SDPathUtil getPathUtil(Context context){
		if (sdPathUtil == null) {
			sdPathUtil = new SDPathUtil(rootName);
		}
		return sdPathUtil;
	}
}
