// Part of the local replacement for the cloud OCR service: what was read from an ID card.
package com.baidu.ocr.sdk.model;

import java.util.List;

public class IDCardResult {
	private final String idCardSide;
	private final List<String> words;

	public IDCardResult(String idCardSide, List<String> words) {
		this.idCardSide = idCardSide;
		this.words = words;
	}

	@Override
	public String toString() {
		return "IDCardResult{, idCardSide=" + idCardSide + ", words=" + words + "}";
	}
}
