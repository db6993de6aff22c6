// Part of the local replacement for the cloud OCR service: a failed request.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
	/**
	 * Unlike the SDK's OCRError, this keeps no error code, only the message.
	 */
	public OCRError(String message) {
		super(message);
	}
}
