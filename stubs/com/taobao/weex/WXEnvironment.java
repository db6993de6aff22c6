// Stand-in for the Weex host SDK: the host sets sApplication when it starts Weex.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
	public static Application sApplication;

	public static Application getApplication() {
		return sApplication;
	}
}
