// Stand-in for the Weex host SDK: only what this module uses. The host app creates the module and sets mWXSDKInstance.
package com.taobao.weex;

public class WXSDKEngine {
	public abstract static class DestroyableModule {
		public WXSDKInstance mWXSDKInstance;

		public abstract void destroy();

		public void onActivityDestroy() {
		}
	}
}
