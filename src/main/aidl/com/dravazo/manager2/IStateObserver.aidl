package com.dravazo.manager2;

interface IStateObserver {
	void onStateChanged(int state);
}
