// Stand-in for the native side of com.quadano.impl.JniChat (the live-video library's chat): no
// libraries are loaded. A chat, like, gift or report is acknowledged to the sender (the chat
// callback registered when it is sent) and delivered to the live's other parties in QuadanoState.
// Arguments are read the way the app passes them: the live's video id comes last.
package com.quadano.shadows;

import static com.quadano.shadows.QuadanoState.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
	protected String SendPraise(final String userId, final String videoId) {
		Video v = find(videoId, lives);
		if (v != null) v.praises++;
		return send(videoId, String.valueOf(++seq), cb -> cb.OnReceivePraise(userId, videoId));
	}

	@Implementation
	protected String SendPresent(final String userId, final String gift, final int type, final int count, final String videoId) {
		return send(videoId, String.valueOf(++seq), cb -> cb.OnReceivePresent(userId, gift, type, count, videoId));
	}

	@Implementation
	protected String SendReport(final String userId, final String reason, final String videoId) {
		return send(videoId, String.valueOf(++seq), cb -> cb.OnReceiveReport(userId, reason, videoId));
	}

	@Implementation
	protected String SendChat(String userId, String text, int messageType, String videoId) {
		String sign = String.valueOf(++seq);
		JsonObject m = new JsonObject();
		m.addProperty("MESSAGES", text);
		m.addProperty("MESSAGETYPE", String.valueOf(messageType));
		m.addProperty("SIGN", sign);
		m.addProperty("USER_ID", userId);
		m.addProperty("VEDIO_ID", videoId);
		final JsonArray chat = new JsonArray();
		chat.add(m);
		return send(videoId, sign, cb -> cb.OnReceiveChat(chat.toString()));
	}

	/** "0": sent. */
	private static String send(String videoId, final String sign, Call<IChatCallback> toOthers) {
		IChatCallback sender = chatCallback;
		to(sender, cb -> cb.OnSendChatSucceed(sign));
		Video v = find(videoId, lives);
		if (v != null) {
			for (IChatCallback c : v.chats()) {
				if (c != sender) to(c, toOthers);
			}
		}
		return "0";
	}

	@Implementation
	protected void RegistChatCallback(IChatCallback cb) {
		chatCallback = cb;
	}

	@Implementation
	protected void UnregistChatCallback() {
		chatCallback = null;
	}
}
