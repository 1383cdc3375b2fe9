/*
 * Stand-in server paths of the community area.
 */
package com.belvilio.server;

public class CommunityRoutes {
	static void register(final StubServer s) {
	}
}
