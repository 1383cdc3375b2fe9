/*
 * Opens the user agreement from the link on the phone registration form. It checks both the URL
 * the WebView was asked to load and the page served at that URL. The form is reached through
 * RegistMainActivityTest.choose, and the screen the link starts is opened with ServerRule.open.
 * The WebView shadow only records the URL, so the page is fetched directly with URL.openStream and
 * checked for its title.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.webkit.WebView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.belvilio.ServerRule.open;
import static com.belvilio.mine.ui.RegistMainActivityTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user agreement, from the link on a registration form. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocalActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void agreementPageIsLoadedFromTheStandIn() throws Exception {
		Activity form = choose(R.id.textview_myPhone);
		form.findViewById(R.id.textview_userprotocal).performClick();
		Activity a = open(shadowOf(form).getNextStartedActivity());
		// The shadow reports the last URL passed to the WebView's load call, without loading it.
		String url = shadowOf((WebView) a.findViewById(R.id.webView_userprotocal)).getLastLoadedUrl();
		assertEquals("http://203.0.113.10:8786/apk/user.html", url);
		// Robolectric's WebView fetches nothing: fetch the same address through the network setting.
		try (InputStream in = new URL(url).openStream()) {
			// The whole body is read and decoded as UTF-8, so the Chinese title can match.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
		}
	}
}
