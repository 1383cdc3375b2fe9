// Stand-in for the native side of com.quadano.impl.JniChat (the live-video library's chat):
// no libraries are loaded; each send reports "0" (sent) and nothing is delivered yet.
package com.quadano.shadows;

import com.quadano.impl.IChatCallback;
import com.quadano.impl.JniChat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniChat.class)
public class ShadowJniChat {

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected String SendPraise(String userId, String toUserId) {
		return "0";
	}

	@Implementation
	protected String SendPresent(String fromUserId, String toUserId, int ID, int count, String attribute) {
		return "0";
	}

	@Implementation
	protected String SendReport(String userId, String toUserId, String reason) {
		return "0";
	}

	@Implementation
	protected String SendChat(String userId, String roomId, int messageType, String sendMessage) {
		return "0";
	}

	@Implementation
	protected void RegistChatCallback(IChatCallback cb) {
		QuadanoState.chatCallback = cb;
	}

	@Implementation
	protected void UnregistChatCallback() {
		QuadanoState.chatCallback = null;
	}
}
