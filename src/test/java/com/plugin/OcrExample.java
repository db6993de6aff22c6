/*
 * Plays the host's part for the module. module() builds it on a Weex instance backed by a started
 * Activity. startRecognize then calls it with a collecting callback and polls: it idles the main
 * looper, launches any started camera intent, and repeats until an answer arrives or the rounds
 * run out. run prints what came back for the card type given by -Dcard.
 */
package com.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part and prints what the JS callback receives.
 * mvn -q test -Dtest=OcrExample -Dcard=words -Dcamera.picture=/path/photo.png
 */
@RunWith(RobolectricTestRunner.class)
public class OcrExample {
	/** The module as Weex creates it, on a Weex page. */
	static BaiduOCRAndroidPlugin module() {
		// Set first, so WXEnvironment.getApplication returns the Robolectric application rather
		// than null.
		WXEnvironment.sApplication = RuntimeEnvironment.getApplication();
		BaiduOCRAndroidPlugin module = new BaiduOCRAndroidPlugin();
		module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
		return module;
	}

	/** Calls startRecognize as JS does, launches the camera screen it starts, and waits up to a minute for the answer. */
	static List<Object> startRecognize(BaiduOCRAndroidPlugin module, String cardType) throws InterruptedException {
		List<Object> received = new ArrayList<>();
		module.startRecognize(cardType, received::add);
		// 600 rounds with a 100 ms sleep bound the wait near a minute; rounds that launch an
		// activity skip the sleep.
		for (int i = 0; i < 600 && received.isEmpty(); i++) {
			// Runs the work queued on the main thread, so pending activity starts and posted
			// answers take effect before the check.
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (started != null) {
				// setup runs onCreate, which copies camera.picture to the intent's output path and
				// hands the photo back to the plugin.
				Robolectric.buildActivity(CameraActivity.class, started).setup();
			} else {
				Thread.sleep(100);
			}
		}
		return received;
	}

	@Test
	public void run() throws InterruptedException {
		List<Object> received = startRecognize(module(), System.getProperty("card"));
		for (Object value : received) {
			System.out.println("JS callback: " + value);
		}
		// An empty list means the loop ran out of rounds with no answer.
		if (received.isEmpty()) {
			System.out.println("JS callback: nothing came within a minute");
		}
	}
}
