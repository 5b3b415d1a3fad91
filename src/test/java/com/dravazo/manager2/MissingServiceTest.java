/*
 * Checks the fallback each manager gives when its box service cannot be found. Int results give
 * -1, and the SystemInfo strings and the HDMI mode string give "". The sound mode list and current
 * mode and the HDMI list give null. Ethernet and hardware flags give false, hardware counts and
 * sizes give 0, and CPU frequencies give "N/A". These fallbacks differ from manager to manager, so
 * one manager's fallback cannot be assumed for another. SystemInfo is also checked against a
 * service that throws RemoteException.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.RemoteException;

import com.dravazo.manager2.service.DisplayManagerService;
import com.dravazo.manager2.service.HardwareManagerService;
import com.dravazo.manager2.service.HvEthernetManagerService;
import com.dravazo.manager2.service.KeyCodeManagerService;
import com.dravazo.manager2.service.PmInstallManagerService;
import com.dravazo.manager2.service.SoundManagerService;
import com.dravazo.manager2.service.SpFunManagerService;
import com.dravazo.manager2.service.SystemInfoManagerService;
import com.dravazo.manager2.stubs.BoxServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * With no box service registered, every manager answers its fallback. Each wrapper keeps
 * its binder in a static field set by the last-built wrapper, so each test builds one here, after
 * the box's services are withdrawn (Robolectric keeps published services from test to test).
 */
@RunWith(RobolectricTestRunner.class)
public class MissingServiceTest {

	@Before
	public void withdrawBoxServices() {
		// setServiceAvailability with false makes Robolectric's ServiceManager give no binder for
		// that name, so a wrapper built afterwards binds nothing.
		for (String name : new String[] {"SystemInfoService", "displayservice", "soundservice",
				"spfunservice", "hardwareservice", "hvethernetservice",
				"KeyCodeService", "PmInstallService"}) {
			ShadowServiceManager.setServiceAvailability(name, false);
		}
	}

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

		// In the second half the service is available again, but these two calls throw
		// RemoteException; the Default stub answers all other methods.
		ShadowServiceManager.setServiceAvailability("SystemInfoService", true);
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
		// A new wrapper is built to bind this stub, and info, fetched before, then uses it. The
		// thrown RemoteException must give the same -1 and empty string as an absent service.
		new SystemInfoManagerService();
		assertEquals(-1, info.getDravazoCoreFlag());
		assertEquals("", info.getMacInfo());
	}

	@Test
	public void displayFallsBack() {
		new DisplayManagerService();
		DisplayManager display = DisplayManager.getDisplayManager();
		assertEquals(-1, display.setProfileMode(1));
		assertEquals(-1, display.getProfileMode());
		assertEquals(-1, display.setDisplayParam("brightness", 1));
		assertEquals(-1, display.getDisplayParam("brightness"));
		assertEquals(-1, display.getDisplayParamMax("brightness"));
		assertEquals(-1, display.getDisplayParamMin("brightness"));
		assertEquals(-1, display.setDownOrUpZoomIn(true));
		assertEquals(-1, display.setDownOrUpZoomOut(true));
		assertEquals(-1, display.setLeftOrRightZoomIn(true));
		assertEquals(-1, display.setLeftOrRightZoomOut(true));
		assertEquals(-1, display.restoreDisplayPositon());
		assertEquals(-1, display.recoreyDisplayPosition());
		assertEquals(-1, display.setHTMIOutputMode("720p"));
		assertEquals("", display.getCurrentHDMIOutputMode());
		// Unlike the HDMI mode string, the mode list falls back to null, not to an empty list.
		assertNull(display.getHTMIOutputmodeList());
	}

	@Test
	public void soundFallsBack() {
		new SoundManagerService();
		SoundManager sound = SoundManager.getSoundEffectManager();
		// Sound falls back to null for both the list and the current mode, where display gives ""
		// for its current mode.
		assertNull(sound.getSoundModeList());
		assertNull(sound.getCurrentSoundMode());
		assertEquals(-1, sound.setSoundMode("movie"));
	}

	@Test
	public void spFunFallsBack() {
		new SpFunManagerService();
		SpFunManager spFun = SpFunManager.getSpFunManager();
		assertEquals(-1, spFun.deviceProvisioned(1));
		assertEquals(-1, spFun.setLastFrameMode(1));
	}

	@Test
	public void hardwareFallsBack() {
		new HardwareManagerService();
		HardwareManager hardware = HardwareManager.getHardwareManager();
		assertFalse(hardware.isHardwareDolby());
		assertFalse(hardware.isHardwareDTV());
		assertFalse(hardware.isHardwareATV());
		assertFalse(hardware.isHdcpKeyBurned());
		assertEquals(0, hardware.getProductUsbSlot());
		assertEquals(0, hardware.getProductHdmiSlot());
		assertEquals(0, hardware.getProductAvSlot());
		// The CPU frequency strings fall back to "N/A", not to an empty string.
		assertEquals("N/A", hardware.getCpuMaxFreq());
		assertEquals("N/A", hardware.getCpuMinFreq());
		assertEquals(0, hardware.getStroageDeviceAllSize());
		assertEquals(0, hardware.getStroageDeviceAvailSize());
		assertEquals(0, hardware.getMemeoTotalSize());
	}

	@Test
	public void ethernetWithPppoeAndDhcpFallsBack() {
		new HvEthernetManagerService();
		HvEthernetManager ethernet = HvEthernetManager.getHvEthernetManager();
		// Switching on fails without the box service. The PPPoE and DHCP objects fetched below
		// still answer false instead of throwing.
		assertFalse(ethernet.setEthernetSwitch(true));
		assertFalse(ethernet.getEthernetStatus());
		assertFalse(ethernet.isEthernetAvailable());
		assertEquals(-1, ethernet.getEthernetType());
		assertEquals("", ethernet.getEthernetIpAddress());
		assertEquals("", ethernet.getEthernetNetmask());
		assertEquals("", ethernet.getEthernetGateway());
		assertEquals("", ethernet.getEthernetDns());

		HvEthernetManager.PppoeNetwork pppoe = ethernet.getPppoeNetwork();
		// Null observers are accepted here without an exception.
		assertFalse(pppoe.connectPppoe("user", "pass", null));
		assertFalse(pppoe.disconnectPppoe(null));
		assertFalse(pppoe.terminate());
		assertFalse(pppoe.getPppoeState());

		HvEthernetManager.DhcpNetwork dhcp = ethernet.getDhcpNetwork();
		assertFalse(dhcp.isEthernetDhcp());
		assertFalse(dhcp.setEthernetIpConfiguration(false, "198.51.100.7", "255.255.0.0",
				"198.51.100.53", "198.51.100.1"));
	}

	@Test
	public void keyCodeListenersStayLocal() {
		new KeyCodeManagerService();
		KeyCodeListener listener = new KeyCodeListener() {
			@Override
			public void onKeyCodeDown(int keyCode) {
			}

			@Override
			public void onKeyCodeUp(int keyCode) {
			}
		};
		// Without the box service, registration still succeeds locally with 0, and sendKeyCodeDown
		// does not throw.
		assertEquals(0, KeyCodeManager.regCallBackListener(listener));
		KeyCodeManager.getKeyCodeServiceManager().sendKeyCodeDown(KeyCodeManager.KEYCODE_TV_RED);
		assertEquals(0, KeyCodeManager.unregCallBackListener(listener));
	}

	@Test
	public void pmInstallFallsBack() {
		Context context = RuntimeEnvironment.getApplication();
		// Unlike the other wrappers built here, PmInstallManagerService takes a Context.
		new PmInstallManagerService(context);
		PmInstallManager pm = PmInstallManager.getPmInstallManager(context);
		// Every call, with or without the flag, returns -1 and accepts a null observer.
		assertEquals(-1, pm.pmInstall("src/test/resources/demo.apk", null));
		assertEquals(-1, pm.pmInstall("src/test/resources/demo.apk", null, 2));
		assertEquals(-1, pm.pmUninstall("com.dravazo.demo", null));
		assertEquals(-1, pm.ClearInternalFlash(null));
	}
}
