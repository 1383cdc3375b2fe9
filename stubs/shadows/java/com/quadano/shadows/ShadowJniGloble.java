// Stand-in for the native side of com.quadano.impl.JniGloble (the live-video library's start and
// stop of audio, video and network): no libraries are loaded and there is nothing to start.
package com.quadano.shadows;

import com.quadano.impl.JniGloble;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniGloble.class)
public class ShadowJniGloble {

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected void startApp() {
	}

	@Implementation
	protected void stopApp() {
	}
}
