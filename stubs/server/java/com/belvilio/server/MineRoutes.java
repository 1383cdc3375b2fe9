/*
 * Stand-in server paths of the mine area.
 */
package com.belvilio.server;

public class MineRoutes {
	static void register(final StubServer s) {
	}
}
