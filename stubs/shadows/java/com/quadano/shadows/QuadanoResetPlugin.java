// Stand-in helper for the native live-video library: Robolectric does not run @Resetters of
// shadows named in robolectric.properties, so this plugin clears QuadanoState before each test.
package com.quadano.shadows;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class QuadanoResetPlugin implements TestEnvironmentLifecyclePlugin {
	@Override
	public void onSetupApplicationState() {
		QuadanoState.reset();
	}
}
