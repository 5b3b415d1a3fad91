/*
 * Keeps one UsbDeviceDogServer, built from the context alone, for querying the current USB device
 * pool. It also keeps a list of further servers, one for each registered UsbDeviceListener.
 * Registering wraps the listener in a new server, and unregistering releases and drops the server
 * that holds it.
 */
package com.dravazo.manager2.service;

import android.content.Context;
import android.util.Log;

import com.dravazo.manager2.UsbDevice;
import com.dravazo.manager2.UsbDeviceListener;
import com.dravazo.manager2.dog.UsbDeviceDogServer;

import java.util.ArrayList;
import java.util.List;

public class UsbDeviceManagerService {

	private final String TAG = "UsbDeviceManagerService";

	private UsbDeviceDogServer mUsbDeviceDog;

	private Context mContext;

	/**
	 * USB设备监听器队列
	 */
	private ArrayList<UsbDeviceDogServer> sListeners = new ArrayList<UsbDeviceDogServer>();

	public UsbDeviceManagerService(Context context) {
		Log.i(TAG, "Start new UsbDeviceManagerService .....");
		this.mContext = context;
		mUsbDeviceDog = new UsbDeviceDogServer(this.mContext);
	}

	public int regCallBackListener(UsbDeviceListener usbListener) {
		if (usbListener == null) {
			Log.e(TAG,
					"error, UsbDevice module register CallBack NetWorkListener fail!");
			return -1;
		}
		Log.e(TAG, "sListeners.isEmpty() = " + sListeners.isEmpty() + " , sListeners.size() = " + sListeners.size());
		for (int i = 0; i < sListeners.size(); i++) {
			UsbDeviceDogServer l = sListeners.get(i);
			// Duplicates are matched by reference, not by equals, so the same listener object can
			// be registered only once and a second attempt returns -1.
			if (l.listener == usbListener) {
				Log.e(TAG,
						"error, this UsbDeviceListener is registered!");
				return -1;
			}
		}

		UsbDeviceDogServer usbDeviceDog = new UsbDeviceDogServer(mContext, usbListener);
		sListeners.add(usbDeviceDog);

		return 0;
	}

	public int unregCallBackListener(UsbDeviceListener usbListener) {
		if (usbListener == null) {
			Log.e(TAG,
					"error, UsbDevice module unregister CallBack NetWorkListener fail!");
			return -1;
		}
		Log.e(TAG, "remove listener.size ="+sListeners.size());
		for (int i = 0; i < sListeners.size(); i++) {
			UsbDeviceDogServer l = sListeners.get(i);
			if (l.listener == usbListener) {
				// The server is released before it leaves the list, and a listener that was never
				// registered is not an error, so the method still returns 0.
				l.ReleaseUsbDeviceDogServer();
				sListeners.remove(l);
				Log.e(TAG, "remove listener ="+ usbListener);
			}
		}
		return 0;
	}

	public List<UsbDevice> getUsbDevicePool() {
		// The pool comes from the listener-free server built in the constructor, not from the
		// registered ones.
		return mUsbDeviceDog.getUsbDevicePool();
	}
}
