/*
 * Wraps the remote service registered as "spfunservice", passing an int flag to deviceProvisioned
 * or setLastFrameMode and returning the service's int result.
 */
package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.ISpFunService;

/**
 * @Description 硬件服务- spfun
 */
public class SpFunManagerService {

	private final String TAG = "SpFunManagerService";
	/**
	 * spfun接口
	 */
	private static ISpFunService mSpFunService;

	public SpFunManagerService() {
		Log.i(TAG, "Start new SpFunManagerService .....");
		// Assigns the static binder, so building any instance rebinds it for all instances, and a
		// failed lookup leaves it null so that every call returns -1.
		mSpFunService = ISpFunService.Stub.asInterface(ServiceManager
				.getService("spfunservice"));
		if (null == mSpFunService) {
			Log.e(TAG, "error , mSpFunService = " + mSpFunService);
			return;
		}
	}

	public synchronized int deviceProvisioned(int flag) {
		if (mSpFunService == null) {
			return -1;
		}

		try{
			return mSpFunService.deviceProvisioned(flag);
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}

	public synchronized int setLastFrameMode(int flag) {
		if (mSpFunService == null) {
			return -1;
		}

		try{
			return mSpFunService.setLastFrameMode(flag);
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}
}
