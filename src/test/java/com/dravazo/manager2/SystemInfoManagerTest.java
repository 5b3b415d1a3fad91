package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import com.dravazo.manager2.service.SystemInfoManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.SystemInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoManagerTest {

	/** Publishes a box with this firmware version; the last-built wrapper binds it. */
	private static SystemInfoManager boxWithFirmware(String firmwareVersion) {
		// Every value but the firmware is fixed and differs from the rest, so a getter reading the
		// wrong field fails the first test.
		BoxServices.publish(new SystemInfoService(7, "mac", "wmac", "sn", "csn", "model",
				firmwareVersion, "incremental", "android", "screen", "hw"));
		new SystemInfoManagerService();
		return SystemInfoManager.getSystemInfoManager();
	}

	@Test
	public void gettersAnswerWhatTheBoxHolds() {
		SystemInfoManager info = boxWithFirmware("PB.1.03.9");
		assertEquals(7, info.getDravazoCoreFlag());
		assertEquals("mac", info.getMacInfo());
		assertEquals("wmac", info.getWMacInfo());
		assertEquals("sn", info.getSnInfo());
		assertEquals("csn", info.getCustomerSnInfo());
		assertEquals("model", info.getProductModel());
		assertEquals("PB.1.03.9", info.getFirmwareVersion());
		assertEquals("incremental", info.getBuildIncremental());
		assertEquals("android", info.getAndroidVersion());
		assertEquals("screen", info.getScreenSize());
		assertEquals("hw", info.getHWVersion());
	}

	@Test
	public void editionFollowsFamilyAndVariantOfTheFirmware() throws Exception {
		// By these cases, PB and FF with variant 03 give 1, and DU and DF with 31 give 2. The
		// other shown pairings, and the family XX, give 0. A string of only three dot-separated
		// parts, such as PB.1.03, gives -1.
		assertEquals(1, boxWithFirmware("PB.1.03.9").getSofewareInfo());
		assertEquals(0, boxWithFirmware("PB.1.31.9").getSofewareInfo());
		assertEquals(1, boxWithFirmware("FF.1.03.9").getSofewareInfo());
		assertEquals(0, boxWithFirmware("FF.1.31.9").getSofewareInfo());
		assertEquals(2, boxWithFirmware("DU.1.31.9").getSofewareInfo());
		assertEquals(2, boxWithFirmware("DF.1.31.9").getSofewareInfo());
		assertEquals(0, boxWithFirmware("DU.1.03.9").getSofewareInfo());
		assertEquals(0, boxWithFirmware("XX.1.03.9").getSofewareInfo());
		assertEquals(-1, boxWithFirmware("PB.1.03").getSofewareInfo());
	}
}
