/*
 * Gives one shared object that reports device details, each read through a
 * SystemInfoManagerService created once in the private constructor. Creating that object also
 * writes the version name and code below into two system properties, so the properties are set
 * only after the first getSystemInfoManager call. Every string getter is synchronized on the
 * instance, returns an empty string when the service field is null, and otherwise returns the
 * service result unchanged; getDravazoCoreFlag returns -1 in that case. getSofewareInfo turns the
 * firmware version string into a small edition code.
 */
package com.dravazo.manager2;

import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import com.dravazo.manager2.service.SystemInfoManagerService;

/**
 * 系统信息的管理
 * 系统信息包含：固件，包括蓝光及其他信息
 *
 * 
 *
 */

public class SystemInfoManager {
	private static final String TAG = "SystemInfoManager";
	/**
	 * Written as a system property by the constructor, together with VersionCode as its decimal
	 * text, so 100 becomes "100".
	 */
	public static final String VersionName = "V1.0.0";    //系统包版本号
	public static final int VersionCode = 100;
	
	private ISystemInfoService mSysService;
	
	private SystemInfoManagerService sManagerService;
	
	private static SystemInfoManager sManager;

	/**
	 * Creates the instance, and with it the two system properties, on the first call; later calls
	 * return the stored instance.
	 */
	public static SystemInfoManager getSystemInfoManager() {
		if(sManager != null)
			return sManager;
		sManager = new SystemInfoManager();
		return sManager;
	}
	
	private SystemInfoManager(){
		SystemProperties.set("hiveviewcore2.versionname", VersionName);
		SystemProperties.set("hiveviewcore2.versioncode", String.valueOf(VersionCode));
		sManagerService = new SystemInfoManagerService();
	}
	

	/**
	 * 获取核心版本： hiveviewcore 核心为 flag
	 */
	public synchronized int getDravazoCoreFlag() {
		// -1 is this getter's failure value; the string getters below return an empty string
		// instead.
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getDravazoCoreFlag] is null");
			return -1;
		}
		return sManagerService.getDravazoCoreFlag();
	}
	
	/**
	 * 获取MAC地址（有线）
	 * @return
	 */
	public synchronized String getMacInfo(){
		
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getMacInfo] is null");
			return "";
		}

		return sManagerService.getMacInfo();
	}

	
	/**
	 * 获取SN码,此函数为硬件SN码
	 * @return
	 */
	public synchronized String getSnInfo(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getSnInfo] is null");
			return "";
		}

		return sManagerService.getSnInfo();
	}

	/**
	 * 获取SN码
	 * @return
	 */
	public synchronized String getCustomerSnInfo(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getCustomerSnInfo] is null");
			return "";
		}

		return sManagerService.getCustomerSnInfo();
	}
	
	/**
	 * 获取产品型号
	 * @return
	 */
	public synchronized String getProductModel(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getProductModel] is null");
			return "";
		}

		return sManagerService.getProductModel();
	}
	
	/**
	 * 获取固件版本号
	 * @return 
	 */
	public synchronized String getFirmwareVersion(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getFirmwareVersion] is null");
			return "";
		}
		return sManagerService.getFirmwareVersion();
	}
	/**
	 * 获取显示版本号
	 * @return
	 */
	public synchronized String getBuildIncremental(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getBuildIncremental] is null");
			return "";
		}
		return sManagerService.getBuildIncremental();
	}
	
	/**
	 * 获取android版本
	 * @return
	 */
	public synchronized String getAndroidVersion(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getAndroidVersion] is null");
			return "";
		}
		return sManagerService.getAndroidVersion();
	}
	
	/**
	 * 获取设备屏幕分辨率
	 * @return
	 */
	public synchronized String getScreenSize(){
		
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getScreenSize] is null");
			return "";
		}
		return sManagerService.getScreenSize();
	}
	
	
	/**
	 * 获取硬件版本号
	 * @return
	 */
	public synchronized String getHWVersion(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getHWVersion] is null");
			return "";
		}
		
		return sManagerService.getHWVersion();
	}
	
	/**
	 * 获取无线MAC地址
	 * @return
	 */
	public synchronized String getWMacInfo(){
		if(sManagerService == null) {
			Log.e(TAG, "error, sManagerService[getWMacInfo] is null");
			return "";
		}
		
		return sManagerService.getWMacInfo();
	}
	/** "属性值说明" 
	 * 0表示  普通版  
	 * 1表示  蓝光版
	 * 2表示  蓝光模板
	*/
	public synchronized int getSofewareInfo() throws RemoteException{
		// An empty result from the null-service fallback splits into a single element, so it
		// reaches the -1 branch below.
		String version = getFirmwareVersion();
		String[] versioninfo = version.split("\\.");
		// Needs at least four dot-separated parts: "PB.A.03.B" gives four and continues, while
		// "PB.A.03" gives three and returns -1.
		if(versioninfo == null || versioninfo.length <= 3) {
			Log.e(TAG, "error, getSofewareInfo fail!, version = " + version + " , versioninfo.length = " + versioninfo.length);
			return -1;
		}
		
		// Only the first and third parts decide the result: with PB or FF, "03" gives 1 and "31"
		// gives 0; with DU or DF, only "31" gives 2, so "DU.x.31.y" returns 2.
		if(versioninfo[0].equals("PB")) {
			if(versioninfo[2].equals("03")) {   //蓝光版
				return 1;
			} else if(versioninfo[2].equals("31")) { //普通版
				return 0;
			}
		} else if (versioninfo[0].equals("DU")) { //蓝光模板
			if(versioninfo[2].equals("31")) {
				return 2;
			} 
		} else if(versioninfo[0].equals("FF")) {
			if(versioninfo[2].equals("03")) {   //蓝光版
				return 1;
			} else if(versioninfo[2].equals("31")) { //普通版
				return 0;
			}
		} else if (versioninfo[0].equals("DF")) { //蓝光模板
			if(versioninfo[2].equals("31")) {
				return 2;
			} 
		}
		
		// Any other combination, such as "PB.x.05.y" or "DU.x.03.y", falls through to 0.
		return 0;	//普通版
	}
}
