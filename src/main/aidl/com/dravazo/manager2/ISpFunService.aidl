package com.dravazo.manager2;

interface ISpFunService {
	int deviceProvisioned(int flag);
	int setLastFrameMode(int flag);
}
