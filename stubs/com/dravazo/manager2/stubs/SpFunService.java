package com.dravazo.manager2.stubs;

import com.dravazo.manager2.ISpFunService;

/**
 * Stand-in for the box's system service "spfunservice", which is part of the device and not of
 * this SDK. It keeps the boot-wizard (provisioned) flag and the last-frame flag as set; each set
 * answers 0, success.
 */
public class SpFunService extends ISpFunService.Stub {

	private int provisioned;
	private int lastFrameMode;

	public int getProvisioned() {
		return provisioned;
	}

	public int getLastFrameMode() {
		return lastFrameMode;
	}

	@Override
	public int deviceProvisioned(int flag) {
		provisioned = flag;
		return 0;
	}

	@Override
	public int setLastFrameMode(int flag) {
		lastFrameMode = flag;
		return 0;
	}
}
