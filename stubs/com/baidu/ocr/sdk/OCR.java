// Local replacement for the cloud OCR service: Debian's tesseract reads the picture on this machine.
// The sign-in is the service's own and is not rebuilt: initAccessToken grants a token.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OCR {
	private static OCR instance;

	public static synchronized OCR getInstance(Context context) {
		if (instance == null) {
			instance = new OCR();
		}
		return instance;
	}

	public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
		// Unlike the SDK's network sign-in, this answers at once, on the calling thread.
		listener.onResult(new AccessToken(UUID.randomUUID().toString()));
	}

	/**
	 * Unlike the SDK, no fields such as name or number are parsed; the result holds only the side
	 * and the lines read.
	 */
	public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
		recognizeWords(params.getImageFile(), new OnResultListener<List<String>>() {
			@Override
			public void onResult(List<String> words) {
				listener.onResult(new IDCardResult(params.getIdCardSide(), words));
			}

			@Override
			public void onError(OCRError error) {
				listener.onError(error);
			}
		});
	}

	/**
	 * Reads the non-empty lines of text in the picture on a background thread.
	 */
	public void recognizeWords(File imageFile, OnResultListener<List<String>> listener) {
		new Thread(() -> {
			try {
				Process process = new ProcessBuilder("tesseract", imageFile.getPath(), "stdout", "-l", "chi_sim+eng").start();
				String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				String errors = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
				if (process.waitFor() != 0) {
					listener.onError(new OCRError(errors.trim()));
					return;
				}
				List<String> words = new ArrayList<>();
				for (String line : text.split("\n")) {
					if (!line.isBlank()) {
						words.add(line.trim());
					}
				}
				listener.onResult(words);
			} catch (Exception e) {
				listener.onError(new OCRError(e.getMessage()));
			}
		}).start();
	}
}
