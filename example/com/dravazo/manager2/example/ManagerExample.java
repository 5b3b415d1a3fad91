package com.dravazo.manager2.example;

import com.dravazo.manager2.SystemInfoManager;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.SystemInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: first plays the box, whose system services are up before any app runs, then calls
 * each manager as an app on the box would and prints what came back.
 * Run it with: mvn -q test -Dtest=ManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerExample {

	@Test
	public void run() throws Exception {
		BoxServices.publish(new SystemInfoService(1, "00:11:22:33:44:55", "00:11:22:33:44:66",
				"SN20261217001", "CSN-0042", "TB-2000", "PB.2.03.17", "20261217", "15",
				"1920x1080", "HW1.2"));

		SystemInfoManager info = SystemInfoManager.getSystemInfoManager();
		System.out.println("16 system info: version " + SystemInfoManager.VersionName + " ("
				+ SystemInfoManager.VersionCode + "), core flag " + info.getDravazoCoreFlag()
				+ ", model " + info.getProductModel() + ", firmware " + info.getFirmwareVersion()
				+ ", build " + info.getBuildIncremental() + ", android " + info.getAndroidVersion());
		System.out.println("   mac " + info.getMacInfo() + ", wifi mac " + info.getWMacInfo()
				+ ", sn " + info.getSnInfo() + ", customer sn " + info.getCustomerSnInfo()
				+ ", screen " + info.getScreenSize() + ", hw " + info.getHWVersion());
		System.out.println("17 edition from firmware " + info.getFirmwareVersion() + ": "
				+ info.getSofewareInfo());
	}
}
