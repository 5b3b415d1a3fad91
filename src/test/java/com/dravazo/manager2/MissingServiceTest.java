package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import com.dravazo.manager2.service.SystemInfoManagerService;
import com.dravazo.manager2.stubs.BoxServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 22: with no box service registered, every manager answers its fallback. Each wrapper keeps
 * its binder in a static field set by the last-built wrapper, so each test builds one here, after
 * the box (Robolectric's ServiceManager, reset between tests) holds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingServiceTest {

	@Test
	public void systemInfoFallsBack() throws Exception {
		new SystemInfoManagerService();
		SystemInfoManager info = SystemInfoManager.getSystemInfoManager();
		assertEquals(-1, info.getDravazoCoreFlag());
		assertEquals("", info.getMacInfo());
		assertEquals("", info.getWMacInfo());
		assertEquals("", info.getSnInfo());
		assertEquals("", info.getCustomerSnInfo());
		assertEquals("", info.getProductModel());
		assertEquals("", info.getFirmwareVersion());
		assertEquals("", info.getBuildIncremental());
		assertEquals("", info.getAndroidVersion());
		assertEquals("", info.getScreenSize());
		assertEquals("", info.getHWVersion());
		assertEquals(-1, info.getSofewareInfo());

		BoxServices.publish(new ISystemInfoService.Default() {
			@Override
			public int getDravazoCoreFlag() throws RemoteException {
				throw new RemoteException("box service died");
			}

			@Override
			public String getMacInfo() throws RemoteException {
				throw new RemoteException("box service died");
			}
		});
		new SystemInfoManagerService();
		assertEquals(-1, info.getDravazoCoreFlag());
		assertEquals("", info.getMacInfo());
	}
}
