/*
 * Wraps a UsbDeviceManagerService built from the given context and passes listing, listener
 * registration and unregistration straight through to it.
 */
package com.dravazo.manager2;

import android.content.Context;
import android.util.Log;

import com.dravazo.manager2.service.UsbDeviceManagerService;

import java.util.List;

public class UsbDeviceManager {
	/**
	 * Values passed as cmd to UsbDeviceListener.onUsbDeviceChanged; UsbDeviceDogServer sends these
	 * for mounted and unmounted media and -1 for any other action.
	 */
	public final static int CMD_USB_DISK_MOUNTED = (0xF101);
	public final static int CMD_USB_DISK_UNMOUNTED = (0xF102);
	
	private static final String TAG = "UsbDeviceManager";
	private UsbDeviceManagerService usbManagerService;
	
	public UsbDeviceManager(Context context) {
		usbManagerService = new UsbDeviceManagerService(context);
	}
	
	public List<UsbDevice> getUsbDevicePool() {
		
		// On null the caller gets null, not an empty list.
		if(usbManagerService == null) {
			Log.e(TAG, "error, mUsbService get fail!");
			return null;
		}
		
		return usbManagerService.getUsbDevicePool();
	}
	
	
	
	
	
	
    /**
     * 函数说明:注册USB消息回调函数
     * 
     * @param listener
     *            消息回调函数接口
     * @return
     */

    public synchronized int regCallBackListener(UsbDeviceListener listener) {
       return usbManagerService.regCallBackListener(listener);
    }

    /**
     * 函数说明:取消USB消息回调函数
     * 
     * @param listener
     *            消息回调函数接口
     * @return
     */
    public synchronized int unregCallBackListener(UsbDeviceListener listener) {
       return usbManagerService.unregCallBackListener(listener);
    }
    
	
	
}
