// Stand-in for the Weex host SDK: the JS function that a module answers; the host hands it in.
package com.taobao.weex.bridge;

/**
 * Weex's JSCallback also has invoke; only invokeAndKeepAlive is here.
 */
public interface JSCallback {
	void invokeAndKeepAlive(Object data);
}
