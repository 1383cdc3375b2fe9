/*
 * Contract for starting a location request that reports to a LocationHandler, and for cancelling
 * it.
 */
package com.belvilio.waibao;

public interface LocatingRequestor {
	
	public void cancelLocating();
	
	public void requestLocation(LocationHandler locationHandler);

}
