package com.dravazo.manager2.stubs;

import com.dravazo.manager2.ISoundService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the box's system service "soundservice", which is part of the device and not of
 * this SDK. It offers the sound modes it is built with and keeps the current one; 0 is success
 * and -1 failure.
 */
public class SoundService extends ISoundService.Stub {

	private final List<String> soundModes;
	private String soundMode;

	public SoundService(List<String> soundModes, String soundMode) {
		this.soundModes = soundModes;
		this.soundMode = soundMode;
	}

	@Override
	public List<String> getSoundModeTitleList() {
		// The wrapper casts the list to an ArrayList.
		return new ArrayList<String>(soundModes);
	}

	@Override
	public String getCurrentSoundMode() {
		return soundMode;
	}

	@Override
	public int setSoundMode(String mode) {
		if (!soundModes.contains(mode)) {
			return -1;
		}
		soundMode = mode;
		return 0;
	}
}
