// Part of the local replacement for the cloud OCR service: the token its sign-in grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {
	private final String accessToken;

	public AccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
