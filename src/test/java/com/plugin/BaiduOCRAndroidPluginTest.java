/*
 * Runs the module end to end against local text recognition: each test draws or writes a picture,
 * points the system property camera.picture at it, and lets OcrExample start recognition, launch
 * the camera screen that copies that picture, and collect the callback answers. camera.picture is
 * JVM-wide state shared by all tests, so each test sets it before recognizing. The tests check the
 * answer's shape for each card type, the error path for a file that is no picture, and that a
 * second call opens the camera straight away.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BaiduOCRAndroidPluginTest {
	/**
	 * Compared whole against the first line read back, so it must come through recognition
	 * unchanged and on one line.
	 */
	private static final String WORDS = "Hello Weex 2026";

	/** The camera's next photo: the words printed black on white. */
	private static void photo() throws Exception {
		// Set before the first AWT drawing, so fonts and images work without a display.
		System.setProperty("java.awt.headless", "true");
		// A 700×120 white canvas with the phrase at 48 px, starting at x=30 with its baseline at
		// y=80, keeps the phrase on a single line.
		BufferedImage image = new BufferedImage(700, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 700, 120);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
		g.drawString(WORDS, 30, 80);
		File file = File.createTempFile("photo", ".png");
		ImageIO.write(image, "png", file);
		System.setProperty("camera.picture", file.getPath());
	}

	private static Object answer(String cardType) throws Exception {
		// Exactly one answer is expected: none means the minute ran out, and two means the
		// callback fired twice.
		List<Object> received = OcrExample.startRecognize(OcrExample.module(), cardType);
		assertEquals(cardType, 1, received.size());
		return received.get(0);
	}

	@Test
	public void idCardSidesAnswerTheSideAndWordsAsBracedText() throws Exception {
		photo();
		for (String[] card : new String[][] {{"IDCardFront", "front"}, {"IDCardBack", "back"}}) {
			String answer = (String) answer(card[0]);
			// Both sides read the same photo, so only the side name in the prefix differs.
			assertTrue(answer, answer.startsWith("{idCardSide=" + card[1] + ", words=[") && answer.contains(WORDS));
		}
	}

	@Test
	public void otherCardTypesAnswerTheWordsReadAsJson() throws Exception {
		photo();
		for (String cardType : new String[] {"bankCard", "words", "passport", "driverlisence", "platenumber", "webimage"}) {
			JSONObject answer = JSONObject.parseObject((String) answer(cardType));
			// Extra characters that recognition adds to that first line would fail this exact
			// comparison.
			assertEquals(cardType, WORDS, answer.getJSONArray("words_result").getJSONObject(0).getString("words"));
		}
	}

	@Test
	public void aPhotoThatIsNoPictureAnswersTheError() throws Exception {
		File notAPicture = File.createTempFile("photo", ".png");
		// Text saved under a .png name makes recognition fail, which exercises the error path.
		Files.writeString(notAPicture.toPath(), "no picture");
		System.setProperty("camera.picture", notAPicture.getPath());
		// ID cards answer a JSON object carrying errorMsg, while other types answer the bare error
		// text, without words_result.
		JSONObject idCard = (JSONObject) answer("IDCardFront");
		assertTrue(idCard.getString("errorMsg"), idCard.getString("errorMsg").contains("Error"));
		String words = (String) answer("words");
		assertTrue(words, words.contains("Error") && !words.contains("words_result"));
	}

	@Test
	public void aSecondCallOpensTheCameraAtOnce() throws Exception {
		photo();
		BaiduOCRAndroidPlugin module = OcrExample.module();
		OcrExample.startRecognize(module, "words");
		// No looper idle runs before the check, so this call must start the camera by itself; its
		// callback is ignored.
		module.startRecognize("words", data -> { });
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
