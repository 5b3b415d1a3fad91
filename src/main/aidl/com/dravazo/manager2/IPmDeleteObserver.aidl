package com.dravazo.manager2;

interface IPmDeleteObserver {
	void packageDeleted(String packageName, int returnCode);
}
