package com.belvilio.other;

/**
 * 把图片显示成圆形 (Universal Image Loader 的 CircleBitmapDisplayer)
 */
public class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
