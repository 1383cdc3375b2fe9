/*
 * Callback with one method that receives an ImgResult.
 */
package com.belvilio.waibao;

public interface ImgResultIisener {
	public void onresult(ImgResult result);
}
