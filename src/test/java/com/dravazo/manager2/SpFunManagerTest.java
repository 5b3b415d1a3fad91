package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import com.dravazo.manager2.service.SpFunManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.SpFunService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpFunManagerTest {

	@Test
	public void bothSwitchesReachTheBox() {
		SpFunService box = new SpFunService();
		BoxServices.publish(box);
		new SpFunManagerService();
		SpFunManager spFun = SpFunManager.getSpFunManager();

		assertEquals(0, spFun.deviceProvisioned(1));
		assertEquals(0, spFun.setLastFrameMode(2));
		assertEquals(1, box.getProvisioned());
		assertEquals(2, box.getLastFrameMode());
	}
}
