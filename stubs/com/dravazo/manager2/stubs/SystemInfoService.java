/*
 * Holds eleven identity values fixed at construction and returns each unchanged from its getter,
 * so tests publish a new instance for every firmware string.
 */
package com.dravazo.manager2.stubs;

import com.dravazo.manager2.ISystemInfoService;

/**
 * Stand-in for the box's system service "SystemInfoService", which is part of the device and not
 * of this SDK. It answers the device identity that whoever starts it hands to its constructor.
 */
public class SystemInfoService extends ISystemInfoService.Stub {

	private final int coreFlag;
	private final String macInfo;
	private final String wMacInfo;
	private final String snInfo;
	private final String customerSnInfo;
	private final String productModel;
	private final String firmwareVersion;
	private final String buildIncremental;
	private final String androidVersion;
	private final String screenSize;
	private final String hwVersion;

	public SystemInfoService(int coreFlag, String macInfo, String wMacInfo, String snInfo,
			String customerSnInfo, String productModel, String firmwareVersion,
			String buildIncremental, String androidVersion, String screenSize, String hwVersion) {
		this.coreFlag = coreFlag;
		this.macInfo = macInfo;
		this.wMacInfo = wMacInfo;
		this.snInfo = snInfo;
		this.customerSnInfo = customerSnInfo;
		this.productModel = productModel;
		this.firmwareVersion = firmwareVersion;
		this.buildIncremental = buildIncremental;
		this.androidVersion = androidVersion;
		this.screenSize = screenSize;
		this.hwVersion = hwVersion;
	}

	@Override
	public int getDravazoCoreFlag() {
		return coreFlag;
	}

	@Override
	public String getMacInfo() {
		return macInfo;
	}

	@Override
	public String getSnInfo() {
		return snInfo;
	}

	@Override
	public String getCustomerSnInfo() {
		return customerSnInfo;
	}

	@Override
	public String getProductModel() {
		return productModel;
	}

	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	@Override
	public String getBuildIncremental() {
		return buildIncremental;
	}

	@Override
	public String getAndroidVersion() {
		return androidVersion;
	}

	@Override
	public String getScreenSize() {
		return screenSize;
	}

	@Override
	public String getHWVersion() {
		return hwVersion;
	}

	@Override
	public String getWMacInfo() {
		return wMacInfo;
	}
}
