/*
 * Lists, reads and sets the sound output mode through one lazily created instance that forwards to
 * a SoundManagerService built in its constructor. Each method is synchronized on that instance and
 * returns null or -1 when the service is missing.
 */
package com.dravazo.manager2;

import android.util.Log;

import com.dravazo.manager2.service.SoundManagerService;

import java.util.ArrayList;

/**
 * 音响设置管理
 * 
 */
public class SoundManager {

	private final String TAG = "DisplayManager";
	private static SoundManager soundManager; // 单例
	private static SoundManagerService sManagerService;

	/**
	 * 获取音响设置管理单例
	 */
	public static SoundManager getSoundEffectManager() {
		if (soundManager != null) {
			return soundManager;
		}
		soundManager = new SoundManager();
		return soundManager;
	}

	private SoundManager() {
		sManagerService = new SoundManagerService();
	}

	/**
	 * 获取所有的声音模式
	 */
	public synchronized ArrayList<String> getSoundModeList() {
		if (sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getSoundModeList] is null");
			return null;
		}
		// The list is the service's title list, and those strings are what setSoundMode expects as
		// its argument.
		return sManagerService.getSoundModeTitleList();
	}

	/**
	 * 获取当前的声音输出模式
	 * 
	 * @return, 字符串，类似于‘自定义’
	 */
	public synchronized String getCurrentSoundMode() {
		if (sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getCurrentSoundMode] is null");
			// Returns null, not an empty string, when the service is missing.
			return null;
		}
		return sManagerService.getCurrentSoundMode();
	}

	/**
	 * 设置声音模式
	 * 
	 * @param mode
	 *            , 必须为上边函数中“自定义，电影，音乐等”具体的字符串
	 */
	public synchronized int setSoundMode(String mode) {
		if (sManagerService == null) {
			Log.e(TAG, "error, sManagerService[setSoundMode] is null");
			return -1;
		}
		return sManagerService.setSoundMode(mode);
	}

}
