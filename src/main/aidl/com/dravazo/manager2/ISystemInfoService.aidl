package com.dravazo.manager2;

interface ISystemInfoService {
	int getDravazoCoreFlag();
	String getMacInfo();
	String getSnInfo();
	String getCustomerSnInfo();
	String getProductModel();
	String getFirmwareVersion();
	String getBuildIncremental();
	String getAndroidVersion();
	String getScreenSize();
	String getHWVersion();
	String getWMacInfo();
}
