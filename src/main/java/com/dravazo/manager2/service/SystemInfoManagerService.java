/*
 * Reads device identity and build details from the remote service registered as
 * "SystemInfoService": MAC and serial numbers, product model, firmware, Android and hardware
 * versions, and screen size. The constructor binds the static service field that every getter
 * reads, and a failed lookup leaves it null. Each getter is synchronized, checks that field,
 * forwards to the remote method of the same name and catches any exception. The string getters
 * fall back to an empty string, so callers cannot tell a failure from an empty answer.
 */
package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.ISystemInfoService;

/**
 * @Description 硬件服务- systeminfo
 */
public class SystemInfoManagerService {

	private final String TAG = "SysInfoManagerService";

	/**
	 * sysinfo接口
	 */
	private static ISystemInfoService mSysInfoService;

	/**
	 * systeminfo接口
	 */
	public SystemInfoManagerService() {
		Log.i(TAG, "Start new SystemInfoManagerService .....");
		// The field is static, so constructing another instance rebinds the binder seen by all
		// existing instances.
		mSysInfoService = ISystemInfoService.Stub.asInterface(ServiceManager
				.getService("SystemInfoService"));
		if (null == mSysInfoService) {
			// This only logs, so the instance stays usable and every getter returns its fallback
			// without calling out.
			Log.e(TAG, "error , mSysInfoService = " + mSysInfoService);
			return;
		}
	}

	/**
	 * Returns -1 both when no service is bound and when the remote call throws.
	 */
	public synchronized int getDravazoCoreFlag(){
		if (mSysInfoService == null) {
			return -1;
		}

		try{
			return mSysInfoService.getDravazoCoreFlag();
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}

	public synchronized String getMacInfo(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			// A null from the remote side is passed through unchanged, so callers may get null as
			// well as the empty-string fallback.
			return mSysInfoService.getMacInfo();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getSnInfo(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getSnInfo();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getCustomerSnInfo(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getCustomerSnInfo();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getProductModel(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getProductModel();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}


	public synchronized String getFirmwareVersion(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getFirmwareVersion();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getBuildIncremental(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getBuildIncremental();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getAndroidVersion(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getAndroidVersion();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getScreenSize(){
		if (mSysInfoService == null) {
			return "";
		}

		try{
			return mSysInfoService.getScreenSize();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getHWVersion() {
		if (mSysInfoService == null) {
			return "";
		}
		try {
			return mSysInfoService.getHWVersion();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public synchronized String getWMacInfo() {
		if (mSysInfoService == null) {
			return "";
		}
		try {
			return mSysInfoService.getWMacInfo();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
