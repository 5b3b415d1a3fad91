package com.dravazo.manager2;

interface IPmInstallObserver {
	void packageInstalled(String packageName, int returnCode);
}
