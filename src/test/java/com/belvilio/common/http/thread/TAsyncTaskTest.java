package com.belvilio.common.http.thread;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belvilio.ServerRule;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.mine.bean.MinePersonInformation;
import com.belvilio.mine.thread.GetMyPersonInformationAsyncTask;
import com.belvilio.venue.bean.TotalAppraiseData;
import com.belvilio.venue.thread.AddRadiumAppraiseDataAsyncTask;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first commit's tasks through TAsyncTask and HttpHelper against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TAsyncTaskTest {
	@Rule
	public ServerRule rule = new ServerRule();
	private final Context context = RuntimeEnvironment.getApplication();

	static class Recorder<T> implements TaskListener<T> {
		final List<String> events = new ArrayList<String>();
		T result;

		public void onStart() {
			events.add("start");
		}

		public void onFinish(T bean) {
			result = bean;
			events.add("finish");
		}

		public void onStop(boolean noNet) {
			events.add("stop:" + noNet);
		}

		boolean done() {
			return events.size() > 1;
		}
	}

	private Recorder<MessageDataBean<List<MinePersonInformation>>> loadProfile() {
		Recorder<MessageDataBean<List<MinePersonInformation>>> r = new Recorder<MessageDataBean<List<MinePersonInformation>>>();
		new GetMyPersonInformationAsyncTask(context, r, "1").execute();
		waitUntil(r::done);
		return r;
	}

	@Test
	public void profileTaskGetsTheSeededUser() {
		Recorder<MessageDataBean<List<MinePersonInformation>>> r = loadProfile();
		assertEquals(asList("start", "finish"), r.events);
		assertTrue(r.result.getSuccess());
		assertEquals("张三", r.result.getData().get(0).getNickname());
		assertEquals("13800138000", r.result.getData().get(0).getMobilenum());
	}

	@Test
	public void noNetworkStopsWithTheFlagAndSendsNothing() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Recorder<MessageDataBean<List<MinePersonInformation>>> r = new Recorder<MessageDataBean<List<MinePersonInformation>>>();
		GetMyPersonInformationAsyncTask task = new GetMyPersonInformationAsyncTask(context, r, "1");
		task.execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(task.isCancelled());
		assertEquals(asList("start", "stop:true"), r.events);
	}

	@Test
	public void serverErrorOrUnparsableReplyStopsWithoutTheFlag() {
		rule.server.on("hscoustromer/findById", req -> {
			throw new IllegalStateException("stand-in server error");
		});
		assertEquals(asList("start", "stop:false"), loadProfile().events);
		rule.server.on("hscoustromer/findById", req -> "<html>维护中</html>");
		assertEquals(asList("start", "stop:false"), loadProfile().events);
	}

	@Test
	public void reviewPhotoIsUploadedAndStored() throws Exception {
		byte[] photo = { (byte) 0xFF, (byte) 0xD8, 0, 1, '\r', '\n', (byte) 0x80, (byte) 0xFF, (byte) 0xD9 };
		File file = new File(context.getCacheDir(), "review.jpg");
		Files.write(file.toPath(), photo);
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>(asList(new HttpPair("venceid", "7"),
				new HttpPair("pjremark", "场地很好"), new HttpPair("customerid", "1"), new HttpPair("level", "4.0"),
				new HttpPair("username", "张三"), new HttpPair("userimg", null)));
		Recorder<MessageDataBean<List<TotalAppraiseData>>> r = new Recorder<MessageDataBean<List<TotalAppraiseData>>>();
		new AddRadiumAppraiseDataAsyncTask(context, r, pairs, asList(file.getPath())).execute();
		waitUntil(r::done);
		assertEquals(asList("start", "finish"), r.events);
		assertTrue(r.result.getSuccess());
		List<JsonObject> reviews = rule.server.table("venuereviews");
		JsonObject row = reviews.get(reviews.size() - 1);
		assertEquals("场地很好", str(row, "pjremark"));
		String img = str(row, "img1");
		assertEquals(img, r.result.getData().get(0).getImg1());
		assertArrayEquals(photo, rule.server.files.get(img.substring(img.indexOf("upload/"))));
	}
}
