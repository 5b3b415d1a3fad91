package com.dravazo.manager2;

interface IDisplayService {
	int setProfileMode(int profileMode);
	int getProfileMode();
	int setDisplayParam(String key, int value);
	int getDisplayParam(String key);
	int getDisplayParamMax(String key);
	int getDisplayParamMin(String key);
	int setDownOrUpZoomOut(boolean isBottom);
	int setDownOrUpZoomIn(boolean isBottom);
	int setLeftOrRightZoomOut(boolean isLeft);
	int setLeftOrRightZoomIn(boolean isLeft);
	String getCurrentHDMIOutputMode();
	int setHTMIOutputMode(String mode);
	List<String> getHTMIOutputmodeList();
	int restoreDisplayPositon();
	int recoreyDisplayPosition();
}
