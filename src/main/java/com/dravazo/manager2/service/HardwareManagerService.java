package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.IHardwareService;

/**
 * Wraps the "hardwareservice" binder. Capability checks fall back to false, counts and sizes to 0,
 * and CPU frequencies to "N/A". An absent service therefore looks like hardware without the
 * feature.
 */
public class HardwareManagerService {
	private final String TAG = "HardwareManagerService";
	/**
	 * Static and shared by all instances. The last constructor call replaces it for every
	 * instance.
	 */
	private static IHardwareService mHardwareService;

	public HardwareManagerService() {
		Log.i(TAG, "Start new HardwareManagerService .....");
		mHardwareService = IHardwareService.Stub.asInterface(ServiceManager
				.getService("hardwareservice"));
		if (null == mHardwareService) {
			Log.e(TAG, "error, mHardwareService = " + mHardwareService);
			return;
		}
	}

	/**
	 * 是否支持dolby功能
	 */
	public synchronized boolean isHardwareDolby() {
		// False here means either no support or no service; the two cases are not distinguished.
		if (null == mHardwareService) {
			return false;
		}
		try {
			return mHardwareService.isHardwareDolby();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 是否支持DTV功能
	 */
	public synchronized boolean isHardwareDTV() {
		if (null == mHardwareService) {
			return false;
		}
		try {
			return mHardwareService.isHardwareDTV();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 是否支持ATV功能
	 */
	public synchronized boolean isHardwareATV() {
		if (null == mHardwareService) {
			return false;
		}
		try {
			return mHardwareService.isHardwareATV();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 是否已经烧录HDCP
	 */
	public synchronized boolean isHdcpKeyBurned() {
		if (null == mHardwareService) {
			return false;
		}
		try {
			return mHardwareService.isHdcpKeyBurned();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取机器的USB串口数量
	 * 
	 * @return 返回串口个数
	 */
	public synchronized int getProductUsbSlot() {
		if (null == mHardwareService) {
			// 0 slots is also what a missing or failing service produces.
			return 0;
		}
		try {
			return mHardwareService.getProductUsbSlot();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取机器的HDMI串口数量
	 * 
	 * @return 返回串口个数
	 */
	public synchronized int getProductHdmiSlot() {
		if (null == mHardwareService) {
			return 0;
		}
		try {
			return mHardwareService.getProductHdmiSlot();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取机器AV串口数量
	 * 
	 * @return 返回个数
	 */
	public synchronized int getProductAvSlot() {
		if (null == mHardwareService) {
			return 0;
		}
		try {
			return mHardwareService.getProductAvSlot();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取CPU最大频率
	 * 
	 * @return 获取的CPU最大频率
	 */
	public synchronized String getCpuMaxFreq() {
		if (null == mHardwareService) {
			// Frequency getters use "N/A" as the fallback, not an empty string.
			return "N/A";
		}
		try {
			return mHardwareService.getCpuMaxFreq();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "N/A";
		}
	}

	/**
	 * 获取CPU最小频率
	 * 
	 * @return 获取的CPU最小频率
	 */
	public synchronized String getCpuMinFreq() {
		if (null == mHardwareService) {
			return "N/A";
		}
		try {
			return mHardwareService.getCpuMinFreq();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "N/A";
		}
	}

	/**
	 * 读取磁盘大小
	 * 
	 * @return 返回磁盘大小
	 */
	public synchronized long getStroageDeviceAllSize() {
		if (null == mHardwareService) {
			// A size of 0 is also returned when the service is missing or the call throws.
			return 0;
		}
		try {
			return mHardwareService.getStroageDeviceAllSize();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 读取磁盘可用大小
	 * 
	 * @return 返回磁盘可用大小
	 */
	public synchronized long getStroageDeviceAvailSize() {
		if (null == mHardwareService) {
			return 0;
		}
		try {
			return mHardwareService.getStroageDeviceAvailSize();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 读取内存总大小
	 * 
	 * @return 返回内存大小 MB
	 */
	public synchronized long getMemeoTotalSize() {
		if (null == mHardwareService) {
			return 0;
		}
		try {
			return mHardwareService.getMemeoTotalSize();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

}
