// Part of the local replacement for the cloud OCR service: the answer of one request.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
	void onResult(T result);

	void onError(OCRError error);
}
