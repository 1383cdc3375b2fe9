/*
 * Stand-in server paths of the shop area.
 */
package com.belvilio.server;

public class ShopRoutes {
	static void register(final StubServer s) {
	}
}
