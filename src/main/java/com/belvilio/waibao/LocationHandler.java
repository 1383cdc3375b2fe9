/*
 * Callback that receives either the located point or an error notice from a location request.
 */
package com.belvilio.waibao;

public interface LocationHandler {
	public void afterLocated(LocationPoint point);
	public void locatingError();

}
