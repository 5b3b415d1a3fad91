/*
 * Defines extra remote-control key codes and lets clients register or remove KeyCodeListener
 * callbacks with a lazily created KeyCodeManagerService. The registration methods are static and
 * synchronized on the class, and they fetch the service through getKeyCodeServiceManager, so the
 * first registration creates the service.
 */
package com.dravazo.manager2;

import com.dravazo.manager2.service.KeyCodeManagerService;

public class KeyCodeManager {
	private static final String TAG = "KeyCodeManager";

	/**
	 * KEYCODE_365
	 */
	public static final int KEYCODE_TV_VIDEO = 2050;
	public static final int KEYCODE_TV_GAME = 2051;
	public static final int KEYCODE_TV_APP = 2052;
	public static final int KEYCODE_TV_HDVIDEO = 2053;
	public static final int KEYCODE_TV_MICROPHONE = 2054;
	public static final int KEYCODE_TV_CLEARCACHE = 2056;
	public static final int KEYCODE_TV_SOURCE = 2057;

	public static final int KEYCODE_TV_SHORTCUT1 = 2060;
	public static final int KEYCODE_TV_BT_TIPS = 2071;
	public static final int KEYCODE_TV_BT_PAIR = 2072;
	public static final int KEYCODE_TV_RESET = 2073;
	public static final int KEYCODE_TV_RED = 2074;
	public static final int KEYCODE_TV_BLUE = 2075;
	public static final int KEYCODE_TV_YELLOW = 2076;
	public static final int KEYCODE_TV_MODE = 2077;

	public static final int KEYCODE_TV_VIDEOLIVE = 2080;
	public static final int KEYCODE_TV_COLLECTION = 2081;
	public static final int KEYCODE_TV_SEARCH = 2082;
	/**
	 * KEYCODE_TV_TWO_VOICE and KEYCODE_TV_SINGLE_VOICE are both 2083, so a listener receives the
	 * same code for either, and a switch may use only one of them as a case label.
	 */
	public static final int KEYCODE_TV_TWO_VOICE = 2083;
	/**
	 * 数字语音按键，遥控器上是两个，键值相同
	 */
	public static final int KEYCODE_TV_SINGLE_VOICE = 2083;

	private static KeyCodeManagerService sKeyManager;

	/**
	 * Creates the service on first use and returns the same one afterwards; because this getter
	 * always yields an instance, the methods below need no null guard.
	 */
	public static KeyCodeManagerService getKeyCodeServiceManager() {
		if (sKeyManager != null) {
			return sKeyManager;
		}
		sKeyManager = new KeyCodeManagerService();
		return sKeyManager;
	}

	/**
	 * 注册KeyCode的监听接口<br>
	 * 
	 */
	public static synchronized int regCallBackListener(KeyCodeListener listener) {
		// The result code comes straight from the service.
		return getKeyCodeServiceManager().regCallBackListener(listener);
	}

	/**
	 * 反注册KeyCode的监听接口<br>
	 * 
	 */
	public static synchronized int unregCallBackListener(KeyCodeListener listener) {
		return getKeyCodeServiceManager().unregCallBackListener(listener);
	}

}
