package com.dravazo.manager2.stubs;

import android.graphics.Rect;

import com.dravazo.manager2.IDisplayService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the box's system service "displayservice", which is part of the device and not of
 * this SDK. It keeps the picture mode, the picture parameters, the display area and the HDMI mode
 * as its set-calls change them. As the wrappers' docs say, 1 is success and -1 failure.
 */
public class DisplayService extends IDisplayService.Stub {

	private static final int SUCCEEDED = 1;
	private static final int FAILED = -1;

	private int profileMode;
	/** Each picture parameter by name, as {min, max, value}. */
	private final Map<String, int[]> params;
	private final Rect defaultArea;
	private final Rect area;
	private Rect recordedArea;
	private final List<String> hdmiModes;
	private String hdmiMode;

	/**
	 * @param params each picture parameter by name (brightness, contrast ...) as {min, max, value}
	 * @param defaultArea the display area that restoreDisplayPositon puts back
	 */
	public DisplayService(int profileMode, Map<String, int[]> params, Rect defaultArea,
			List<String> hdmiModes, String hdmiMode) {
		this.profileMode = profileMode;
		this.params = params;
		this.defaultArea = new Rect(defaultArea);
		this.area = new Rect(defaultArea);
		this.hdmiModes = hdmiModes;
		this.hdmiMode = hdmiMode;
	}

	/** The display area now. */
	public Rect getArea() {
		return new Rect(area);
	}

	/** The display area as recoreyDisplayPosition last recorded it, or null. */
	public Rect getRecordedArea() {
		return recordedArea;
	}

	@Override
	public int setProfileMode(int profileMode) {
		this.profileMode = profileMode;
		return SUCCEEDED;
	}

	@Override
	public int getProfileMode() {
		return profileMode;
	}

	@Override
	public int setDisplayParam(String key, int value) {
		int[] param = params.get(key);
		if (param == null || value < param[0] || value > param[1]) {
			return FAILED;
		}
		param[2] = value;
		return SUCCEEDED;
	}

	@Override
	public int getDisplayParam(String key) {
		return figure(key, 2);
	}

	@Override
	public int getDisplayParamMax(String key) {
		return figure(key, 1);
	}

	@Override
	public int getDisplayParamMin(String key) {
		return figure(key, 0);
	}

	private int figure(String key, int index) {
		int[] param = params.get(key);
		return param == null ? FAILED : param[index];
	}

	@Override
	public int setDownOrUpZoomOut(boolean isBottom) {
		if (isBottom) {
			area.bottom--;
		} else {
			area.top++;
		}
		return SUCCEEDED;
	}

	@Override
	public int setDownOrUpZoomIn(boolean isBottom) {
		if (isBottom) {
			area.bottom++;
		} else {
			area.top--;
		}
		return SUCCEEDED;
	}

	@Override
	public int setLeftOrRightZoomOut(boolean isLeft) {
		if (isLeft) {
			area.left++;
		} else {
			area.right--;
		}
		return SUCCEEDED;
	}

	@Override
	public int setLeftOrRightZoomIn(boolean isLeft) {
		if (isLeft) {
			area.left--;
		} else {
			area.right++;
		}
		return SUCCEEDED;
	}

	@Override
	public String getCurrentHDMIOutputMode() {
		return hdmiMode;
	}

	@Override
	public int setHTMIOutputMode(String mode) {
		if (!hdmiModes.contains(mode)) {
			return FAILED;
		}
		hdmiMode = mode;
		return SUCCEEDED;
	}

	@Override
	public List<String> getHTMIOutputmodeList() {
		// The wrapper casts the list to an ArrayList.
		return new ArrayList<String>(hdmiModes);
	}

	@Override
	public int restoreDisplayPositon() {
		area.set(defaultArea);
		return SUCCEEDED;
	}

	@Override
	public int recoreyDisplayPosition() {
		recordedArea = new Rect(area);
		return SUCCEEDED;
	}
}
