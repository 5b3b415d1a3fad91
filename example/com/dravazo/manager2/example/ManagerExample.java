package com.dravazo.manager2.example;

import android.graphics.Rect;

import com.dravazo.manager2.DisplayManager;
import com.dravazo.manager2.SoundManager;
import com.dravazo.manager2.SpFunManager;
import com.dravazo.manager2.SystemInfoManager;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.DisplayService;
import com.dravazo.manager2.stubs.SoundService;
import com.dravazo.manager2.stubs.SpFunService;
import com.dravazo.manager2.stubs.SystemInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
		Map<String, int[]> params = new HashMap<String, int[]>();
		params.put("brightness", new int[] {0, 100, 50});
		params.put("contrast", new int[] {0, 100, 50});
		params.put("saturation", new int[] {0, 100, 50});
		params.put("hue", new int[] {-50, 50, 0});
		params.put("sharpness", new int[] {0, 10, 5});
		DisplayService displayBox = new DisplayService(0, params, new Rect(0, 0, 1920, 1080),
				Arrays.asList("720p", "1080i", "1080p"), "720p");
		BoxServices.publish(displayBox);
		BoxServices.publish(new SoundService(Arrays.asList("standard", "movie", "music"), "standard"));
		SpFunService spFunBox = new SpFunService();
		BoxServices.publish(spFunBox);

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

		DisplayManager display = DisplayManager.getDisplayManager();
		System.out.println("1 picture mode set to 2: " + display.setProfileMode(2) + ", now "
				+ display.getProfileMode());
		System.out.println("2 brightness set to 80: " + display.setDisplayParam("brightness", 80)
				+ ", now " + display.getDisplayParam("brightness") + " in "
				+ display.getDisplayParamMin("brightness") + ".." + display.getDisplayParamMax("brightness"));
		System.out.println("3 bottom edge in: " + display.setDownOrUpZoomIn(true) + ", box's area "
				+ displayBox.getArea() + ", record: " + display.recoreyDisplayPosition() + ", restore: "
				+ display.restoreDisplayPositon() + ", box's area " + displayBox.getArea());
		System.out.println("4 HDMI modes " + display.getHTMIOutputmodeList() + ", set 1080p: "
				+ display.setHTMIOutputMode("1080p") + ", now " + display.getCurrentHDMIOutputMode());

		SoundManager sound = SoundManager.getSoundEffectManager();
		System.out.println("14 sound modes " + sound.getSoundModeList() + ", set movie: "
				+ sound.setSoundMode("movie") + ", now " + sound.getCurrentSoundMode());

		SpFunManager spFun = SpFunManager.getSpFunManager();
		System.out.println("15 provisioned: " + spFun.deviceProvisioned(1) + ", keep last frame: "
				+ spFun.setLastFrameMode(1) + ", box's flags " + spFunBox.getProvisioned() + " and "
				+ spFunBox.getLastFrameMode());
	}
}
