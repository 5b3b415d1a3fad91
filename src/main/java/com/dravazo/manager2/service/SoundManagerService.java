/*
 * Wraps the remote sound service, looked up under "soundservice", behind synchronized calls that
 * list mode titles, read the current mode and set one. Each call checks the shared binder and maps
 * both an unbound service and any exception to a fallback: null for the getters and -1 for
 * setSoundMode.
 */
package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.ISoundService;

import java.util.ArrayList;

/**
 * @Description 硬件服务- sound
 */
public class SoundManagerService {

	private final String TAG = "SoundManagerService";
	/**
	 * sound接口
	 */
	private static ISoundService mSoundservice;

	public SoundManagerService() {
		Log.i(TAG, "Start new SoundManagerService .....");
		mSoundservice = ISoundService.Stub.asInterface(ServiceManager
				.getService("soundservice"));
		if (null == mSoundservice) {
			Log.e(TAG, "error , mSoundservice = " + mSoundservice);
			return;
		}
	}

	public synchronized ArrayList<String> getSoundModeTitleList() {
		if (mSoundservice == null) {
			return null;
		}

		try{
			// The remote list is cast to ArrayList, and a failed cast is caught below, so it also
			// yields null.
			return (ArrayList<String>) mSoundservice.getSoundModeTitleList();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	public synchronized String getCurrentSoundMode() {
		if (mSoundservice == null) {
			return null;
		}

		try{
			return mSoundservice.getCurrentSoundMode();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	public synchronized int setSoundMode(String soundMode){
		if (mSoundservice == null) {
			return -1;
		}

		try{
			return mSoundservice.setSoundMode(soundMode);
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}
}
