// Stand-in for the native side of com.quadano.impl.JniUserInfo (the live-video library's login):
// no libraries are loaded; any user and password log in.
package com.quadano.shadows;

import com.quadano.impl.ILoginCallback;
import com.quadano.impl.JniUserInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniUserInfo.class)
public class ShadowJniUserInfo {

	@Implementation
	protected static void __staticInitializer__() {
	}

	/** connecting, connected, logged in: the order LiveShowActivity pairs its loading on. */
	@Implementation
	protected int LoginIn(String userId, String passwd, String tokenType, int isHost) {
		QuadanoState.userId = userId;
		QuadanoState.password = passwd;
		QuadanoState.toLogin(ILoginCallback::ConnectingToServer);
		QuadanoState.toLogin(ILoginCallback::ReconnectionSuccess);
		QuadanoState.toLogin(ILoginCallback::OnLoginSucceed);
		return 0;
	}

	@Implementation
	protected void LoginOut() {
		if (QuadanoState.userId == null) return;
		QuadanoState.userId = null;
		QuadanoState.toLogin(ILoginCallback::DisconnectToServer);
	}

	@Implementation
	protected void RegistLoginCallBack(ILoginCallback cb) {
		QuadanoState.loginCallback = cb;
	}

	@Implementation
	protected void UnRegistLoginCallBack() {
		QuadanoState.loginCallback = null;
	}
}
