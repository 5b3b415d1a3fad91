package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import com.dravazo.manager2.service.SoundManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.SoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@Test
	public void soundModeIsChosenFromTheList() {
		BoxServices.publish(new SoundService(Arrays.asList("standard", "movie"), "standard"));
		new SoundManagerService();
		SoundManager sound = SoundManager.getSoundEffectManager();

		assertEquals(Arrays.asList("standard", "movie"), sound.getSoundModeList());
		assertEquals(0, sound.setSoundMode("movie"));
		assertEquals("movie", sound.getCurrentSoundMode());
	}
}
