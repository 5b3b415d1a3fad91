/*
 * Exposes picture settings (profile mode, per-type display parameters and their limits,
 * display-area zoom, HDMI output mode) through one lazily created instance that forwards every
 * call to a DisplayManagerService built in its constructor. Every public method is synchronized on
 * that instance, so calls from different threads reach the service one at a time. Each method
 * first checks the service reference and, when it is null, logs and returns a fixed failure value
 * (-1, an empty string or null) instead of calling through. Callers obtain the instance with
 * getDisplayManager before any other call.
 */
package com.dravazo.manager2;

import android.util.Log;

import com.dravazo.manager2.service.DisplayManagerService;

import java.util.ArrayList;

/**
 * 显示设置管理
 * 
 */
public class DisplayManager {

	/**
	 * Instance field, used only as the log tag for the null-service messages below.
	 */
	private final String TAG = "DisplayManager";

	private static DisplayManager dManager; // 单例
	/**
	 * Static and assigned only by the private constructor, so the one service lives with the class
	 * and is shared by the single instance.
	 */
	private static DisplayManagerService dManagerService;

	/**
	 * 获取显示设置管理单例
	 */
	public static DisplayManager getDisplayManager() {
		// The first call creates the instance and, through the constructor, the service; later
		// calls return that same object.
		if (dManager != null) {
			return dManager;
		}
		dManager = new DisplayManager();
		return dManager;
	}

	private DisplayManager() {
		// Sole place the service is created; every method below relies on this having run.
		dManagerService = new DisplayManagerService();
	}

	/**
	 * 设置图像模式
	 * 
	 */
	public synchronized int setProfileMode(int profileMode) {
		// Guard repeated in each method: with no service, -1 here signals the missing service, not
		// a mode value from it.
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setProfileMode] is null");
			return -1;
		}
		return dManagerService.setProfileMode(profileMode);
	}

	/**
	 * 获取图像模式
	 */
	public synchronized int getProfileMode() {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[getProfileMode] is null");
			return -1;
		}
		return dManagerService.getProfileMode();
	}

	/**
	 * 设置屏幕参数，这里包括了亮度、对比度、饱和度、色调和锐度的设置
	 * 
	 * @param type
	 *            , 设置的类型：亮度brightness、对比度contrast、饱和度saturation、色调hue、锐度sharpness
	 * @param value
	 *            , 设置的值
	 */
	public synchronized int setDisplayParam(String type, int value) {
		// The type string is handed to the service as given, with no check here against the listed
		// names brightness, contrast, saturation, hue or sharpness.
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setDisplayParam] is null");
			return -1;
		}
		return dManagerService.setDisplayParam(type, value);
	}

	/**
	 * 获取显示参数的值，这里包括了亮度、对比度、饱和度、色调和锐度。
	 * 
	 * @param type
	 *            , 获取的类型：亮度brightness、对比度contrast、饱和度saturation、色调hue、锐度sharpness
	 */
	public synchronized int getDisplayParam(String type) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[getDisplayParam] is null");
			return -1;
		}
		return dManagerService.getDisplayParam(type);
	}

	/**
	 * 亮度，对比度,饱和度，锐度的最大值
	 * 
	 * @param type
	 *            , 设置的类型：亮度brightness、对比度contrast、饱和度saturation、锐度sharpness
	 */
	public synchronized int getDisplayParamMax(String type) {
		// Paired with getDisplayParamMin, this lets a caller find the bounds for a type before
		// passing a value to setDisplayParam.
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[getDisplayParamMax] is null");
			return -1;
		}
		return dManagerService.getDisplayParamMax(type);
	}

	/**
	 * 亮度，对比度,饱和度，锐度的最小值
	 * 
	 * @param type
	 *            , 设置的类型：亮度brightness、对比度contrast、饱和度saturation、锐度sharpness
	 */
	public synchronized int getDisplayParamMin(String type) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[getDisplayParamMin] is null");
			return -1;
		}
		return dManagerService.getDisplayParamMin(type);
	}

	/**
	 * 改变显示区域 上下放大
	 * 
	 */
	public synchronized int setDownOrUpZoomIn(boolean zoomBottom) {
		// zoomBottom is forwarded unchanged; the service decides which edge it affects.
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setDownOrUpZoomIn] is null");
			return -1;
		}
		return dManagerService.setDownOrUpZoomIn(zoomBottom);
	}

	/**
	 * 改变显示区域 上下缩放
	 * 
	 */
	public synchronized int setDownOrUpZoomOut(boolean zoomBottom) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setDownOrUpZoomOut] is null");
			return -1;
		}
		return dManagerService.setDownOrUpZoomOut(zoomBottom);
	}

	/**
	 * 改变显示区域 左右缩放
	 * 
	 */
	public synchronized int setLeftOrRightZoomOut(boolean isLeft) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setLeftOrRightZoomOut] is null");
			return -1;
		}
		return dManagerService.setLeftOrRightZoomOut(isLeft);
	}

	/**
	 * 改变显示区域 左右放大
	 * 
	 */
	public synchronized int setLeftOrRightZoomIn(boolean isLeft) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setLeftOrRightZoomIn] is null");
			return -1;
		}
		return dManagerService.setLeftOrRightZoomIn(isLeft);
	}

	/**
	 * 获取当前的显示输出格式信息
	 * 
	 * @return, 字符串格式，"720i,1080i,1080p"
	 */
	public synchronized String getCurrentHDMIOutputMode() {
		if (null == dManagerService) {
			Log.e(TAG,
					"error, dManagerService[getCurrentHDMIOutputMode] is null");
			// Unlike the int methods, the failure value here is an empty string rather than -1.
			return "";
		}
		return dManagerService.getCurrentHDMIOutputMode();
	}

	/**
	 * 设置当前的HDMI显示输出格式
	 * 
	 * @param modestr
	 *            , 可以为"720i", "1080i", "1080p"等具体的字符串
	 */
	public synchronized int setHTMIOutputMode(String modestr) {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[setHTMIOutputMode] is null");
			return -1;
		}
		return dManagerService.setHTMIOutputMode(modestr);
	}

	/**
	 * 获取系统支持的HDMI显示输出格式列表
	 * 
	 */
	public synchronized ArrayList<String> getHTMIOutputmodeList() {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[getHTMIOutputmodeList] is null");
			// Returns null on a missing service, so callers must check before iterating the list.
			return null;
		}
		return dManagerService.getHTMIOutputmodeList();
	}

	/**
	 * Forwards to the service and returns its result, or -1 when the service is missing.
	 */
	public synchronized int restoreDisplayPositon() {
		if (null == dManagerService) {
			Log.e(TAG,
					"error, dManagerService[restoreDisplayPositon] is null");
			return -1;
		}
		return dManagerService.restoreDisplayPositon();
	}

	/**
	 * Same pattern as restoreDisplayPositon: the service's result, or -1 when it is null.
	 */
	public synchronized int recoreyDisplayPosition() {
		if (null == dManagerService) {
			Log.e(TAG, "error, dManagerService[recoreyDisplayPosition] is null");
			return -1;
		}
		return dManagerService.recoreyDisplayPosition();
	}

}
