/*
 * Stand-in server paths of the video area.
 */
package com.belvilio.server;

public class VideoRoutes {
	static void register(final StubServer s) {
	}
}
