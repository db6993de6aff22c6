// Part of the local replacement for the cloud OCR service: each card type is read as plain lines of text,
// answered as the service's JSON ({"words_result_num": N, "words_result": [{"words": "..."}]}) or as the error message.
package com.baidu.ocr;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;
import java.util.List;

public class RecognizeService {
	public interface ServiceListener {
		void onResult(String result);
	}

	public static void recBankCard(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	public static void recGeneralBasic(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	public static void recPassport(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	public static void recWebimage(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	public static void recLicensePlate(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	public static void recDrivingLicense(Context ctx, String filePath, ServiceListener listener) {
		recognize(ctx, filePath, listener);
	}

	/**
	 * Unlike the SDK, where each of these methods calls its own card recognizer and answers that
	 * recognizer's JSON, all six share this one reading.
	 */
	private static void recognize(Context ctx, String filePath, ServiceListener listener) {
		OCR.getInstance(ctx).recognizeWords(new File(filePath), new OnResultListener<List<String>>() {
			@Override
			public void onResult(List<String> words) {
				JSONArray wordsResult = new JSONArray();
				for (String line : words) {
					JSONObject word = new JSONObject();
					word.put("words", line);
					wordsResult.add(word);
				}
				JSONObject result = new JSONObject(true);
				result.put("words_result_num", words.size());
				result.put("words_result", wordsResult);
				listener.onResult(result.toJSONString());
			}

			@Override
			public void onError(OCRError error) {
				listener.onResult(error.getMessage());
			}
		});
	}
}
