/*
 * Runs one pass over every manager under Robolectric, printing the answers so each can be checked
 * against the figures the box services were built with. It first builds the box's service objects
 * and publishes them through BoxServices. It then fetches each manager and prints what comes back;
 * listener and observer callbacks print indented lines. The key press is awaited with a latch,
 * while the network and USB broadcasts are delivered by idling the main looper. Robolectric's
 * shadows supply the Wi-Fi, connectivity and storage state, and they are set before NetWorkManager
 * and UsbDeviceManager read it.
 */
package com.dravazo.manager2.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import com.dravazo.manager2.DisplayManager;
import com.dravazo.manager2.HardwareManager;
import com.dravazo.manager2.HvEthernetManager;
import com.dravazo.manager2.IPmDeleteObserver;
import com.dravazo.manager2.IPmInstallObserver;
import com.dravazo.manager2.IPppoeObserver;
import com.dravazo.manager2.IStateObserver;
import com.dravazo.manager2.KeyCodeListener;
import com.dravazo.manager2.KeyCodeManager;
import com.dravazo.manager2.NetWorkInfo;
import com.dravazo.manager2.NetWorkListener;
import com.dravazo.manager2.NetWorkManager;
import com.dravazo.manager2.PmInstallManager;
import com.dravazo.manager2.SoundManager;
import com.dravazo.manager2.SpFunManager;
import com.dravazo.manager2.SystemInfoManager;
import com.dravazo.manager2.UsbDevice;
import com.dravazo.manager2.UsbDeviceListener;
import com.dravazo.manager2.UsbDeviceManager;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.DisplayService;
import com.dravazo.manager2.stubs.HardwareService;
import com.dravazo.manager2.stubs.HvEthernetService;
import com.dravazo.manager2.stubs.KeyCodeService;
import com.dravazo.manager2.stubs.PmInstallService;
import com.dravazo.manager2.stubs.SoundService;
import com.dravazo.manager2.stubs.SpFunService;
import com.dravazo.manager2.stubs.SystemInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The example: first plays the box, whose system services are up before any app runs, then calls
 * each manager as an app on the box would and prints what came back.
 * Run it with: mvn -q test -Dtest=ManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerExample {

	@Test
	public void run() throws Exception {
		// The box: its system services are up.
		BoxServices.publish(new SystemInfoService(1, "00:11:22:33:44:55", "00:11:22:33:44:66",
				"SN20261217001", "CSN-0042", "TB-2000", "PB.2.03.17", "20261217", "15",
				"1920x1080", "HW1.2"));
		// Each entry maps a picture parameter name to three numbers. As DisplayManagerTest shows,
		// the first two come back from getDisplayParamMin and getDisplayParamMax, so brightness
		// here runs 0..100 and hue -50..50.
		Map<String, int[]> params = new HashMap<String, int[]>();
		params.put("brightness", new int[] {0, 100, 50});
		params.put("contrast", new int[] {0, 100, 50});
		params.put("saturation", new int[] {0, 100, 50});
		params.put("hue", new int[] {-50, 50, 0});
		params.put("sharpness", new int[] {0, 10, 5});
		// DisplayManagerTest shows that restoreDisplayPositon returns the box's area to this Rect.
		// The list is what getHTMIOutputmodeList reports.
		DisplayService displayBox = new DisplayService(0, params, new Rect(0, 0, 1920, 1080),
				Arrays.asList("720p", "1080i", "1080p"), "720p");
		BoxServices.publish(displayBox);
		BoxServices.publish(new SoundService(Arrays.asList("standard", "movie", "music"), "standard"));
		// spFunBox is kept so that the SpFun line can read the flags back from the box itself.
		SpFunService spFunBox = new SpFunService();
		BoxServices.publish(spFunBox);
		// By the order HardwareManagerTest checks, the arguments are Dolby, DTV, ATV and burned
		// HDCP key, then USB, HDMI and AV slot counts, maximum and minimum CPU frequency, memory,
		// and the directory measured for the storage sizes. That directory is the JVM's temp
		// directory, so the printed sizes depend on the machine.
		BoxServices.publish(new HardwareService(true, false, true, true, 2, 1, 1, "1800 MHz", "408 MHz",
				2048, new File(System.getProperty("java.io.tmpdir"))));
		// By HvEthernetManagerTest, these are the address, netmask, gateway and DNS, then the
		// PPPoE user name and password that connectPppoe has to match. The dial-up further down
		// passes the same pair, so it succeeds.
		BoxServices.publish(new HvEthernetService(true, "192.168.1.20", "255.255.255.0",
				"192.168.1.1", "192.168.1.1", "tv0571", "secret"));
		// keyBox is kept so the key press further down can be made from the box's side.
		KeyCodeService keyBox = new KeyCodeService();
		BoxServices.publish(keyBox);
		BoxServices.publish(new PmInstallService());

		// An app on the box.
		SystemInfoManager info = SystemInfoManager.getSystemInfoManager();
		// VersionName and VersionCode are read as static fields of the manager. The getters go
		// through the published service, and MissingServiceTest shows they give -1 or an empty
		// string when it cannot be found.
		System.out.println("system info: version " + SystemInfoManager.VersionName + " ("
				+ SystemInfoManager.VersionCode + "), core flag " + info.getDravazoCoreFlag()
				+ ", model " + info.getProductModel() + ", firmware " + info.getFirmwareVersion()
				+ ", build " + info.getBuildIncremental() + ", android " + info.getAndroidVersion());
		System.out.println("   mac " + info.getMacInfo() + ", wifi mac " + info.getWMacInfo()
				+ ", sn " + info.getSnInfo() + ", customer sn " + info.getCustomerSnInfo()
				+ ", screen " + info.getScreenSize() + ", hw " + info.getHWVersion());
		System.out.println("edition from firmware " + info.getFirmwareVersion() + ": "
				+ info.getSofewareInfo());

		DisplayManager display = DisplayManager.getDisplayManager();
		// String concatenation is evaluated left to right, so getProfileMode runs after
		// setProfileMode and shows the new mode. Each set-then-read line below relies on the same
		// order.
		System.out.println("picture mode set to 2: " + display.setProfileMode(2) + ", now "
				+ display.getProfileMode());
		// setDisplayParam returns 1 on success, as DisplayManagerTest checks. The value 80 lies
		// inside the 0..100 brightness range set above.
		System.out.println("brightness set to 80: " + display.setDisplayParam("brightness", 80)
				+ ", now " + display.getDisplayParam("brightness") + " in "
				+ display.getDisplayParamMin("brightness") + ".." + display.getDisplayParamMax("brightness"));
		// The first getArea runs after the zoom step and the second after restore, so the line
		// shows the area the zoom produced and then 0,0,1920,1080 again. recoreyDisplayPosition
		// stores the zoomed area on the box, but restore does not bring that stored area back.
		System.out.println("bottom edge in: " + display.setDownOrUpZoomIn(true) + ", box's area "
				+ displayBox.getArea() + ", record: " + display.recoreyDisplayPosition() + ", restore: "
				+ display.restoreDisplayPositon() + ", box's area " + displayBox.getArea());
		// The mode set is one of the names displayBox was built with, and the current mode is read
		// back after it.
		System.out.println("HDMI modes " + display.getHTMIOutputmodeList() + ", set 1080p: "
				+ display.setHTMIOutputMode("1080p") + ", now " + display.getCurrentHDMIOutputMode());

		SoundManager sound = SoundManager.getSoundEffectManager();
		System.out.println("sound modes " + sound.getSoundModeList() + ", set movie: "
				+ sound.setSoundMode("movie") + ", now " + sound.getCurrentSoundMode());

		SpFunManager spFun = SpFunManager.getSpFunManager();
		// Both calls pass 1 to the box. The last two values are read from spFunBox directly, so
		// they show what the box stored rather than what the manager returned.
		System.out.println("provisioned: " + spFun.deviceProvisioned(1) + ", keep last frame: "
				+ spFun.setLastFrameMode(1) + ", box's flags " + spFunBox.getProvisioned() + " and "
				+ spFunBox.getLastFrameMode());
	
		HardwareManager hardware = HardwareManager.getHardwareManager();
		System.out.println("dolby " + hardware.isHardwareDolby() + ", DTV " + hardware.isHardwareDTV()
				+ ", ATV " + hardware.isHardwareATV() + ", HDCP key " + hardware.isHdcpKeyBurned()
				+ ", slots USB " + hardware.getProductUsbSlot() + " HDMI " + hardware.getProductHdmiSlot()
				+ " AV " + hardware.getProductAvSlot());
		// The minimum is printed first, so 408 MHz comes before 1800 MHz. The two storage figures
		// come from the temp directory passed to HardwareService.
		System.out.println("CPU " + hardware.getCpuMinFreq() + ".." + hardware.getCpuMaxFreq()
				+ ", storage " + hardware.getStroageDeviceAvailSize() + " of "
				+ hardware.getStroageDeviceAllSize() + " MB free, memory " + hardware.getMemeoTotalSize());

		HvEthernetManager ethernet = HvEthernetManager.getHvEthernetManager();
		// The switch is turned on first in the expression. HvEthernetManagerTest shows the type is
		// TYPE_DHCP once it is on, and that the address getters return empty strings once it is
		// off again.
		System.out.println("switch on: " + ethernet.setEthernetSwitch(true) + ", cable "
				+ ethernet.getEthernetStatus() + ", available " + ethernet.isEthernetAvailable()
				+ ", type " + ethernet.getEthernetType() + ", " + ethernet.getEthernetIpAddress() + " / "
				+ ethernet.getEthernetNetmask() + " via " + ethernet.getEthernetGateway() + " dns "
				+ ethernet.getEthernetDns());
		// The type printed after dial-up and the addresses printed after the static setup are read
		// from ethernet itself, not from the PPPoE or DHCP object.
		HvEthernetManager.PppoeNetwork pppoe = ethernet.getPppoeNetwork();
		// The same observer goes to both connectPppoe and disconnectPppoe. HvEthernetManagerTest
		// shows it is told once per call: true after a good dial-up and false after disconnect.
		IPppoeObserver pppoeObserver = new IPppoeObserver.Stub() {
			@Override
			public void onPppoeStateChanged(boolean connected) {
				System.out.println("   PPPoE observer heard: connected " + connected);
			}
		};
		System.out.println("PPPoE dial-up: " + pppoe.connectPppoe("tv0571", "secret", pppoeObserver)
				+ ", state " + pppoe.getPppoeState() + ", type " + ethernet.getEthernetType());
		System.out.println("   disconnect: " + pppoe.disconnectPppoe(pppoeObserver) + ", state "
				+ pppoe.getPppoeState());
		HvEthernetManager.DhcpNetwork dhcp = ethernet.getDhcpNetwork();
		System.out.println("static address: " + dhcp.setEthernetIpConfiguration(false, "10.0.0.5",
				"255.0.0.0", "10.0.0.53", "10.0.0.1") + ", dhcp " + dhcp.isEthernetDhcp() + ", "
				+ ethernet.getEthernetIpAddress() + " / " + ethernet.getEthernetNetmask() + " via "
				+ ethernet.getEthernetGateway() + " dns " + ethernet.getEthernetDns());
	
		// The count is 2 because one press is heard as a down and then an up, as
		// KeyCodeManagerTest shows. await returns after both, or after five seconds, and the run
		// carries on either way.
		final CountDownLatch downAndUp = new CountDownLatch(2);
		KeyCodeListener keys = new KeyCodeListener() {
			@Override
			public void onKeyCodeDown(int keyCode) {
				System.out.println("   listener heard down " + keyCode);
				downAndUp.countDown();
			}

			@Override
			public void onKeyCodeUp(int keyCode) {
				System.out.println("   listener heard up " + keyCode);
				downAndUp.countDown();
			}
		};
		// regCallBackListener is static and returns 0 on success; KEYCODE_TV_RED is 2074.
		System.out.println("key listener registered: " + KeyCodeManager.regCallBackListener(keys)
				+ "; the remote's red key (" + KeyCodeManager.KEYCODE_TV_RED + ") is pressed");
		// The listener's callbacks arrive on another thread, so this thread waits on the latch
		// before unregistering.
		keyBox.press(KeyCodeManager.KEYCODE_TV_RED);
		downAndUp.await(5, TimeUnit.SECONDS);
		// Removing the only listener also ends the manager's single registration with the box, as
		// the listener count in KeyCodeManagerTest shows.
		KeyCodeManager.unregCallBackListener(keys);

		Context context = RuntimeEnvironment.getApplication();
		PmInstallManager pm = PmInstallManager.getPmInstallManager(context);
		// The relative path is resolved against the working directory, so the run has to start
		// where src/test/resources/demo.apk can be found.
		String apk = new File("src/test/resources/demo.apk").getAbsolutePath();
		IPmInstallObserver installObserver = new IPmInstallObserver.Stub() {
			@Override
			public void packageInstalled(String packageName, int returnCode) {
				System.out.println("   observer heard: " + packageName + " installed, code 0x"
						+ Integer.toHexString(returnCode));
			}
		};
		// Return codes are printed in hexadecimal, matching the codes the observers print.
		System.out.println("install demo.apk: 0x" + Integer.toHexString(pm.pmInstall(apk, installObserver)));
		System.out.println("   again, flag 2 (reinstall): 0x"
				+ Integer.toHexString(pm.pmInstall(apk, installObserver, 2)));
		IPmDeleteObserver deleteObserver = new IPmDeleteObserver.Stub() {
			@Override
			public void packageDeleted(String packageName, int returnCode) {
				System.out.println("   observer heard: " + packageName + " deleted, code 0x"
						+ Integer.toHexString(returnCode));
			}
		};
		System.out.println("uninstall com.dravazo.demo: 0x"
				+ Integer.toHexString(pm.pmUninstall("com.dravazo.demo", deleteObserver)));
		IStateObserver wipeObserver = new IStateObserver.Stub() {
			@Override
			public void onStateChanged(int state) {
				System.out.println("   observer heard: state " + state);
			}
		};
		// The wipe's result goes straight to println, and the observer prints each state it is
		// sent.
		System.out.println("wipe internal flash: " + pm.ClearInternalFlash(wipeObserver));
	
		// The box is on Wi-Fi.
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		// NetWorkManagerTest shows that on Wi-Fi the reported level is this RSSI, so -58 is
		// printed below.
		shadowOf(wifiInfo).setRssi(-58);
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		ConnectivityManager connectivity =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network has to be set before NetWorkManager is queried. TYPE_WIFI is 1 on
		// Android.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));

		NetWorkManager network = new NetWorkManager(context);
		NetWorkInfo now = network.getNewWorkConnectedType();
		System.out.println("network type " + now.connectedType + " (Wi-Fi is "
				+ ConnectivityManager.TYPE_WIFI + "), level " + now.networklevel);
		NetWorkListener networkListener = new NetWorkListener() {
			@Override
			public void onNetWorkChanged(NetWorkInfo info) {
				System.out.println("   listener heard: type " + info.connectedType + ", level "
						+ info.networklevel);
			}
		};
		// Registering also makes the listener hear the current network, so it reports Wi-Fi at -58
		// as well as the later change.
		System.out.println("network listener registered: " + network.regCallBackListener(networkListener)
				+ "; the box moves to Ethernet (" + ConnectivityManager.TYPE_ETHERNET + ")");
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true,
				NetworkInfo.State.CONNECTED));
		// The broadcast is only queued on the main looper. idle runs the receiver, which reads the
		// new active network and hands the listener type 9 with level -200, the level
		// NetWorkManagerTest expects on Ethernet.
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		network.unregCallBackListener(networkListener);

		// A USB disk is plugged into the box.
		File disk = new File("/mnt/usb/sda1");
		// The volume is added as mounted and removable before UsbDeviceManager is built, so the
		// pool read next can list this disk.
		shadowOf((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
				new StorageVolumeBuilder("usb-sda1", disk, "KINGSTON", Process.myUserHandle(),
						Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
		UsbDeviceManager usb = new UsbDeviceManager(context);
		for (UsbDevice device : usb.getUsbDevicePool()) {
			System.out.println("USB disk " + device.usbname + " at " + device.usburi);
		}
		UsbDeviceListener usbListener = new UsbDeviceListener() {
			@Override
			public void onUsbDeviceChanged(int cmd, UsbDevice usbdevice) {
				// Any cmd other than CMD_USB_DISK_MOUNTED prints as unmounted.
				System.out.println("   listener heard: " + (cmd == UsbDeviceManager.CMD_USB_DISK_MOUNTED
						? "mounted " : "unmounted ") + usbdevice.usbname);
			}
		};
		System.out.println("USB listener registered: " + usb.regCallBackListener(usbListener));
		// Both broadcasts carry the disk's file URI and wait in the main looper's queue. The
		// single idle below delivers them in order, so the listener hears mounted and then
		// unmounted.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(disk)));
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(disk)));
		shadowOf(Looper.getMainLooper()).idle();
		usb.unregCallBackListener(usbListener);
	}
}
