// Part of the local replacement for the cloud OCR service: an ID card request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
	private File imageFile;
	private String idCardSide;

	public File getImageFile() {
		return imageFile;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public String getIdCardSide() {
		return idCardSide;
	}

	public void setIdCardSide(String idCardSide) {
		this.idCardSide = idCardSide;
	}

	// The picture is read where it lies, upright and uncompressed: these two change nothing here.
	public void setDetectDirection(boolean detectDirection) {
	}

	public void setImageQuality(int imageQuality) {
	}
}
