/*
 * Stand-in server paths of the venue area.
 */
package com.belvilio.server;

public class VenueRoutes {
	static void register(final StubServer s) {
	}
}
