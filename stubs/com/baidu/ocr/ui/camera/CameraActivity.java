// Stand-in for the camera screen and its device: there is no camera, so the photo taken is the picture
// named by the setting camera.picture, copied to the extra outputFilePath.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.plugin.BaiduOCRAndroidPlugin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
	public interface TakePhotoCallBack {
		void takenPhotoOK(Context context, String cardType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Files.copy(Paths.get(System.getProperty("camera.picture")),
					Paths.get(getIntent().getStringExtra("outputFilePath")), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Unlike the SDK's screen, no activity result is set; the plugin is called directly
		// instead.
		BaiduOCRAndroidPlugin.getInstance().takenPhotoOK(this, getIntent().getStringExtra("contentType"));
		finish();
	}
}
