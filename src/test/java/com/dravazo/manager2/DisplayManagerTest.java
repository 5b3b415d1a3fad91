/*
 * Checks DisplayManager against a DisplayService published fresh before each test. Each setter
 * must return 1 and the matching getter must read back the new value, with the parameter range
 * taken from the box's table. The zoom test also reads the box's own area to follow the edge
 * moves, the recorded copy and the restore.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.dravazo.manager2.service.DisplayManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.DisplayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DisplayManagerTest {

	private DisplayService box;
	private DisplayManager display;

	@Before
	public void publishBox() {
		// The entry {10, 90, 50} is what makes getDisplayParamMin give 10 and getDisplayParamMax
		// give 90 below.
		box = new DisplayService(0, Collections.singletonMap("brightness", new int[] {10, 90, 50}),
				new Rect(0, 0, 1280, 720), Arrays.asList("720p", "1080p"), "720p");
		BoxServices.publish(box);
		// The last-built wrapper binds the box for the singleton too.
		new DisplayManagerService();
		display = DisplayManager.getDisplayManager();
	}

	@Test
	public void pictureModeIsSetAndReadBack() {
		assertEquals(1, display.setProfileMode(3));
		assertEquals(3, display.getProfileMode());
	}

	@Test
	public void pictureParameterIsSetAndReadBackWithItsRange() {
		assertEquals(1, display.setDisplayParam("brightness", 70));
		assertEquals(70, display.getDisplayParam("brightness"));
		assertEquals(90, display.getDisplayParamMax("brightness"));
		assertEquals(10, display.getDisplayParamMin("brightness"));
	}

	@Test
	public void zoomMovesTheEdgesAndRestoreBringsBackTheDefaultArea() {
		assertEquals(1, display.setDownOrUpZoomIn(true));
		assertEquals(1, display.setDownOrUpZoomOut(false));
		assertEquals(1, display.setLeftOrRightZoomIn(true));
		assertEquals(1, display.setLeftOrRightZoomOut(false));
		// The four one-step moves together shift every edge by one: left 0 to -1, top 0 to 1,
		// right 1280 to 1279 and bottom 720 to 721.
		assertEquals(new Rect(-1, 1, 1279, 721), box.getArea());

		assertEquals(1, display.recoreyDisplayPosition());
		assertEquals(new Rect(-1, 1, 1279, 721), box.getRecordedArea());
		// Restore goes back to the Rect passed to the constructor, not to the recorded area.
		assertEquals(1, display.restoreDisplayPositon());
		assertEquals(new Rect(0, 0, 1280, 720), box.getArea());
	}

	@Test
	public void hdmiModeIsChosenFromTheList() {
		assertEquals(Arrays.asList("720p", "1080p"), display.getHTMIOutputmodeList());
		assertEquals(1, display.setHTMIOutputMode("1080p"));
		assertEquals("1080p", display.getCurrentHDMIOutputMode());
	}
}
