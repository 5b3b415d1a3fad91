package com.dravazo.manager2;

interface ISoundService {
	List<String> getSoundModeTitleList();
	String getCurrentSoundMode();
	int setSoundMode(String soundMode);
}
