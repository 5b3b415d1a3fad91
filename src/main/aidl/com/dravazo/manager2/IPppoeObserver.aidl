package com.dravazo.manager2;

interface IPppoeObserver {
	void onPppoeStateChanged(boolean connected);
}
