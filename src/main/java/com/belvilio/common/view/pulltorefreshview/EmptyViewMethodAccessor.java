/*
 * Declares an internal and a public setter for the empty View.
 */
package com.belvilio.common.view.pulltorefreshview;

import android.view.View;

public interface EmptyViewMethodAccessor {
	
	public void setEmptyViewInternal(View emptyView);
	
	public void setEmptyView(View emptyView);
	
}
