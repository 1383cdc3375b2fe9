// Stand-in for the native side of com.quadano.impl.JniMediaManage (the live-video library's media
// and lists): no libraries are loaded; calls succeed, nothing plays and no list or room is served yet.
package com.quadano.shadows;

import android.view.SurfaceHolder;

import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniMediaManage.class)
public class ShadowJniMediaManage {

	@Implementation
	protected static void __staticInitializer__() {
	}

	/** 0: NET_SUCCESS (callers treat -1 as a failure) */
	@Implementation
	protected int PlayVideo(String anchorId, String roomId, SurfaceHolder surface) {
		return 0;
	}

	/** nothing plays: duration and position stay 0 */
	@Implementation
	protected double GetPlayTime() {
		return 0;
	}

	@Implementation
	protected long GetCurrentPlayTS() {
		return 0;
	}

	@Implementation
	protected boolean SetPlaySeek(int time) {
		return true;
	}

	/** true when paused, false when resumed */
	@Implementation
	protected boolean SetPlayAndStop(boolean pause) {
		return pause;
	}

	@Implementation
	protected void RegistMediaCallback(IMediaCallback cb) {
		QuadanoState.mediaCallback = cb;
	}

	@Implementation
	protected void UnRegistMediaCallback() {
		QuadanoState.mediaCallback = null;
	}

	@Implementation
	protected void GetOnLiveList(int page, int number, int streamState) {
	}

	@Implementation
	protected void GetOnHotVedioList() {
	}

	@Implementation
	protected void GetConcernUserList(int page, int number) {
	}

	@Implementation
	protected void GetInRoomMList(String ruid, int page, int number) {
	}

	@Implementation
	protected void GetConcernUserVedioList(String uid, int page, int number, int streamState) {
	}

	@Implementation
	protected void AddConcernUser(String uid) {
	}

	@Implementation
	protected void DelConcernUser(String uid) {
	}

	@Implementation
	protected void SendAdvanceNotice(String sub, String msg) {
	}

	@Implementation
	protected void ApplyVideo(String ServiceAddr, String Address, String type, String avideo) {
	}

	@Implementation
	protected void CloseVideo() {
	}

	@Implementation
	protected void OpenLiveShow(SurfaceHolder surface) {
	}

	@Implementation
	protected void StopVideo() {
	}
}
