/*
 * Serializable holder for a photo path, the SLPhotoResourcePath value and a resource type. It has
 * getters and setters plus a toString that prints all three; the fields are also public, so
 * callers can bypass the setters.
 */
package com.belvilio.waibao;

import java.io.Serializable;

public class Img implements Serializable {
	/**
	 * Fixed at 1 so serialized instances still read back after rebuilds, provided the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	public String photoResourcePath;
	public String SLPhotoResourcePath;
	public String resourceType;

	public String getPhotoResourcePath() {
		return photoResourcePath;
	}

	public void setPhotoResourcePath(String photoResourcePath) {
		this.photoResourcePath = photoResourcePath;
	}

	public String getSLPhotoResourcePath() {
		return SLPhotoResourcePath;
	}

	public void setSLPhotoResourcePath(String sLPhotoResourcePath) {
		SLPhotoResourcePath = sLPhotoResourcePath;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	@Override
	public String toString() {
		return "Img [photoResourcePath=" + photoResourcePath
				+ ", SLPhotoResourcePath=" + SLPhotoResourcePath
				+ ", resourceType=" + resourceType + "]";
	}

}
