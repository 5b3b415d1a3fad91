/*
 * Reports hardware facts (Dolby, DTV and ATV support, HDCP key status, port counts, CPU frequency
 * bounds, storage and memory sizes) through one lazily created instance that forwards each query
 * to a HardwareManagerService built in its constructor. Methods are synchronized on that instance,
 * and when the service reference is null they log and return a neutral value: false, 0 or "N/A".
 */
package com.dravazo.manager2;

import android.util.Log;

import com.dravazo.manager2.service.HardwareManagerService;

/**
 * 硬件相关设置管理
 * 
 */
public class HardwareManager {

	private final String TAG = "HardwareManager";
	private static HardwareManager hManager; // 单例
	/**
	 * Static and set only in the private constructor, so every query goes to the service created
	 * with the singleton.
	 */
	private static HardwareManagerService hManagerService;

	/**
	 * 获取HV硬件相关设置管理单例
	 */
	public static HardwareManager getHardwareManager() {
		if (hManager != null) {
			return hManager;
		}
		hManager = new HardwareManager();
		return hManager;
	}

	private HardwareManager() {
		hManagerService = new HardwareManagerService();
	}

	/**
	 * 是否支持dolby
	 */
	public synchronized boolean isHardwareDolby() {
		// With no service, capability checks return false, so a missing service reads the same as
		// "not supported".
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[isHardwareDolby] is null");
			return false;
		}
		return hManagerService.isHardwareDolby();
	}

	/**
	 * 是否支持DTV
	 */
	public synchronized boolean isHardwareDTV() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[isHardwareDTV] is null");
			return false;
		}
		return hManagerService.isHardwareDTV();
	}

	/**
	 * 是否支持ATV
	 */
	public synchronized boolean isHardwareATV() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[isHardwareATV] is null");
			return false;
		}
		return hManagerService.isHardwareATV();
	}

	/**
	 * HDCP key是否已经被写入
	 */
	public synchronized boolean isHdcpKeyBurned() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[isHdcpKeyBurned] is null");
			return false;
		}
		return hManagerService.isHdcpKeyBurned();
	}

	/**
	 * USB插槽数量
	 */
	public synchronized int getProductUsbSlot() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[getProductUsbSlot] is null");
			// Slot counts fall back to 0 when the service is missing.
			return 0;
		}
		return hManagerService.getProductUsbSlot();
	}

	/**
	 * HDMI插槽数量
	 */
	public synchronized int getProductHdmiSlot() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[getProductHdmiSlot] is null");
			return 0;
		}
		return hManagerService.getProductHdmiSlot();
	}

	/**
	 * AV插槽数量
	 */
	public synchronized int getProductAvSlot() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[getProductAvSlot] is null");
			return 0;
		}
		return hManagerService.getProductAvSlot();
	}

	/**
	 * CPU MAX MHz
	 */
	public synchronized String getCpuMaxFreq() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[getCpuMaxFreq] is null");
			// Frequencies are returned as strings, so the fallback is the text N/A rather than a
			// number.
			return "N/A";
		}
		return hManagerService.getCpuMaxFreq();
	}

	/**
	 * CPU MIN MHz
	 */
	public synchronized String getCpuMinFreq() {
		if (null == hManagerService) {
			Log.e(TAG, "error, hManagerService[getCpuMinFreq] is null");
			return "N/A";
		}
		return hManagerService.getCpuMinFreq();
	}

	/**
	 * 得到容量空间大小--单位MB
	 * 
	 */
	public synchronized long getStroageDeviceAllSize() {
		if (null == hManagerService) {
			Log.e(TAG,
					"error, hManagerService[getStroageDeviceAllSize] is null");
			// Storage sizes are in MB and fall back to 0.
			return 0;
		}
		return hManagerService.getStroageDeviceAllSize();
	}

	/**
	 * 得到可用容量空间大小--单位MB
	 * 
	 */
	public synchronized long getStroageDeviceAvailSize() {
		if (null == hManagerService) {
			Log.e(TAG,
					"error, hManagerService[getStroageDeviceAvailSize] is null");
			return 0;
		}
		return hManagerService.getStroageDeviceAvailSize();
	}

	/**
	 * 得到总的内存容量空间大小--kb
	 * 
	 */
	public synchronized long getMemeoTotalSize() {
		if (null == hManagerService) {
			// Memory is in kB while storage is in MB, so compare them only after converting; for
			// example, 1024 MB of storage equals 1048576 kB.
			Log.e(TAG, "error, hManagerService[getMemeoTotalSize] is null");
			return 0;
		}
		return hManagerService.getMemeoTotalSize();
	}

}
