/*
 * Sets two device flags through one lazily created instance that forwards to a SpFunManagerService
 * made in its constructor: whether the setup wizard runs at start-up, and whether the last frame
 * is kept at boot.
 */
package com.dravazo.manager2;

import android.util.Log;

import com.dravazo.manager2.service.SpFunManagerService;

/**
 * 专属属性设置管理
 * 
 */
public class SpFunManager {

	private final String TAG = "SpFunManager";
	private static SpFunManager spManager; // 单例
	private static SpFunManagerService spManagerService;

	/**
	 * 获取SP专属功能管理单例
	 */
	public static SpFunManager getSpFunManager() {
		if (spManager != null) {
			return spManager;
		}
		spManager = new SpFunManager();
		return spManager;
	}

	private SpFunManager() {
		spManagerService = new SpFunManagerService();
	}

	/**
	 * 设置机器是否启动开机向导
	 * 
	 * @param provision
	 * 
	 * @return, 0: 成功 -1: 失败
	 */
	public synchronized int deviceProvisioned(int provision) {
		if (null == spManagerService) {
			Log.e(TAG, "error, spManagerService[deviceProvisioned] is null");
			return -1;
		}
		// The int passes through unchanged; -1 is both the service's failure code and the value
		// returned when the service is missing.
		return spManagerService.deviceProvisioned(provision);
	}

	/**
	 * 设置是否需要开机保留上一次画面
	 * 
	 * @param open
	 * 
	 * @return, 0: 成功 -1: 失败
	 */
	public synchronized int setLastFrameMode(int open) {
		if (null == spManagerService) {
			Log.e(TAG, "error, spManagerService[setLastFrameMode] is null");
			return -1;
		}
		// Same pass-through and -1 fallback as deviceProvisioned.
		return spManagerService.setLastFrameMode(open);
	}

}
