/*
 * Callback that receives a finished bitmap with its URL and target ImageView.
 */
package com.belvilio.waibao;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 功能：图片下载完成回调
 *
 */
public interface OnImageDownload {

	public void onDownloadSucc(Bitmap image, String iconUrl,ImageView imageView);

}
