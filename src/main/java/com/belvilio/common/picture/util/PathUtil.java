/*
 * Keeps its own cached `SDPathUtil`. The first call fixes the root name and also passes it to
 * `ImageConfig`, and later calls ignore their argument.
 */
package com.belvilio.common.picture.util;

public class PathUtil {
	private static SDPathUtil self = null;
	
	public static SDPathUtil getInstence(String rootName) {
		if(self==null){
			self = new SDPathUtil(rootName);
			ImageConfig.setRootName(rootName);
		}
		return self;
	}
}
