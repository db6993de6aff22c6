/*
 * One fixed path serves every call, so each new photo lands on the same file.
 */
package com.plugin;

import android.content.Context;

import java.io.File;

public class FileUtil {
	/**
	 * The file the camera saves its photo to, in the app's files folder.
	 */
	public static File getSaveFile(Context context) {
		return new File(context.getFilesDir(), "pic.jpg");
	}
}
