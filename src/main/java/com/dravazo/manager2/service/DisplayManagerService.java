package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.IDisplayService;

import java.util.ArrayList;

/**
 * Wraps the "displayservice" binder. Every method falls back to -1, "" or null when the service is
 * missing or a call throws. A caller cannot tell that apart from the same value returned by the
 * service.
 */
public class DisplayManagerService {
	private final String TAG = "DisplayManagerService";
	/**
	 * Static, so all instances share it. Each constructor call fetches it again and overwrites it,
	 * so the most recently constructed instance decides the binder every instance uses.
	 */
	private static IDisplayService mDisplayService;

	public DisplayManagerService() {
		Log.i(TAG, "Start new DisplayManagerService .....");
		// asInterface yields null when getService finds no binder under this name. The null check
		// in every method relies on that.
		mDisplayService = IDisplayService.Stub.asInterface(ServiceManager
				.getService("displayservice"));
		// The constructor only logs here and never retries. Each method repeats the null check, so
		// a missing service degrades to fallback values instead of throwing.
		if (null == mDisplayService) {
			Log.e(TAG, "error , mDisplayService = " + mDisplayService);
			return;
		}
	}

	/**
	 * 设置图像模式
	 * 
	 * @param profileMode
	 *            Codec.PictureMode
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setProfileMode(int profileMode) {
		// The lock is per instance while the binder field is static. Calls made through different
		// instances are not serialized against each other.
		if (null == mDisplayService) {
			return -1;
		}
		try {
			// Catching Exception covers RemoteException from a dead binder as well as runtime
			// errors thrown by the call.
			return mDisplayService.setProfileMode(profileMode);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取当前图像模式
	 * 
	 * @return 当前图像模式 Codec.PictureMode
	 * @return 其他 失败
	 */
	public synchronized int getProfileMode() {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.getProfileMode();
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 设置某一控制参数
	 * 
	 * @param key
	 *            该图像控制参数（Codec.contrast）
	 * @param value
	 *            相似参数设置值
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setDisplayParam(String key, int value) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setDisplayParam(key, value);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取某一控制参数当前值
	 * 
	 * @param key
	 *            该图像控制参数（Codec.contrast）
	 * @return 返回参数key所对应的值
	 */
	public synchronized int getDisplayParam(String key) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.getDisplayParam(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取某一控制参数最大值
	 * 
	 * @param key
	 *            该图像控制参数（Codec.contrast）
	 * @return 返回参数 key所能达到的最大值
	 */
	public synchronized int getDisplayParamMax(String key) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.getDisplayParamMax(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取某一控制参数最小值
	 * 
	 * @param key
	 *            该图像控制参数（Codec.contrast）
	 * @return 返回参数key所能达到的最小值
	 */
	public synchronized int getDisplayParamMin(String key) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.getDisplayParamMin(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 往上或往下移动，缩小,每按一次缩小1个像素
	 * 
	 * @param isBottom
	 *            true调试显示区域的bottom，否则调试显示区域的top
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setDownOrUpZoomOut(boolean isBottom) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setDownOrUpZoomOut(isBottom);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 往上或往下移动，放大,每按一次放大1个像素
	 * 
	 * @param isBottom
	 *            true调试显示区域的bottom，否则调试显示区域的top
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setDownOrUpZoomIn(boolean isBottom) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setDownOrUpZoomIn(isBottom);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 往左或往右移动，缩小，每按一次缩小1个像素
	 * 
	 * @param isLeft
	 *            true调试显示区域的left，否则调试显示区域的right
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setLeftOrRightZoomOut(boolean isLeft) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setLeftOrRightZoomOut(isLeft);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 往左或往右移动，放大，每按一次放大1个像素
	 * 
	 * @param isLeft
	 *            true调试显示区域的left，否则调试显示区域的right
	 * @return 成功1
	 * @return 其他 失败
	 */
	public synchronized int setLeftOrRightZoomIn(boolean isLeft) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setLeftOrRightZoomIn(isLeft);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取当前HTMI输出模式
	 * 
	 * @return 当前HTMI输出模式
	 */
	public synchronized String getCurrentHDMIOutputMode() {
		if (null == mDisplayService) {
			// String getters fall back to an empty string, not null.
			return "";
		}
		try {
			return mDisplayService.getCurrentHDMIOutputMode();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * 设置HDMI输出模式
	 * 
	 * @param mode
	 *            hdmi模式
	 * @return 设置成功为1，否为other失败
	 */
	public synchronized int setHTMIOutputMode(String mode) {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.setHTMIOutputMode(mode);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取当前可用的HDMI输出模式
	 * 
	 * @return 返回hdmi输出模式列表
	 */
	@SuppressWarnings("unchecked")
	public synchronized ArrayList<String> getHTMIOutputmodeList() {
		if (null == mDisplayService) {
			// This list getter falls back to null rather than an empty list, so callers must
			// null-check.
			return null;
		}
		try {
			// The cast assumes the service hands back an ArrayList. Any other List type raises
			// ClassCastException, which the catch turns into null.
			return (ArrayList<String>) mDisplayService.getHTMIOutputmodeList();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 映像还原，恢复到缺省值
	 */
	public synchronized int restoreDisplayPositon() {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.restoreDisplayPositon();
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 记录当前显示参数
	 * 
	 * @return 服务返回值，服务不可用或出错时为-1
	 */
	public synchronized int recoreyDisplayPosition() {
		if (null == mDisplayService) {
			return -1;
		}
		try {
			return mDisplayService.recoreyDisplayPosition();
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

}
