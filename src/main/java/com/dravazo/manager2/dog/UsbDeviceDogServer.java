/*
 * Watches media mount and unmount broadcasts for file URIs and reports each one to a
 * UsbDeviceListener as a command plus a UsbDevice. On every broadcast the receiver rebuilds the
 * list of mounted removable volumes through getUsbDevicePool, uses it to find a display name for
 * the URI, and then notifies the listener. getUsbDevicePool reads the volumes by reflection on
 * StorageManager and can also be called directly. Only the two-argument constructor registers the
 * receiver, and ReleaseUsbDeviceDogServer undoes that.
 */
package com.dravazo.manager2.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;

import com.dravazo.manager2.UsbDevice;
import com.dravazo.manager2.UsbDeviceListener;
import com.dravazo.manager2.UsbDeviceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时监测USB插拔信息
 */

public class UsbDeviceDogServer {
	
	public UsbDeviceListener listener;
	
	

	 /**
	  * One object is reused for every notification, so a listener that stores it will see its
	  * fields overwritten by the next broadcast.
	  */
	 private UsbDevice tempUsbDevice = new UsbDevice();	//临时变量
	 private Context mContext;
	 private static final String TAG = "UsbDeviceDogServer";
	 
	 private void sendMessageUsbDeviceChanged(int cmd,  UsbDevice usbDevice) {
		 if(listener != null) {
				
			 listener.onUsbDeviceChanged(cmd, usbDevice);
			 Log.e(TAG, "sendmessage-----cmd = " + cmd
						+ " , usbDevice = " + usbDevice);
		 }
		}
	 
	 private final BroadcastReceiver udiskListener = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            String action = intent.getAction();
	            String uri = intent.getDataString();
	            String usbName = null;
	            // Called on each broadcast, so the name reflects the volumes mounted at that
	            // moment rather than a cached list.
	            List<UsbDevice> usbDeviceList = getUsbDevicePool();		//更新USB列表
	            Log.d("TAG","usbDeviceList.size() = " + usbDeviceList.size());
				for(int i = 0; i < usbDeviceList.size(); i++){
					UsbDevice dev = usbDeviceList.get(i);
					Log.d("TAG","dev.usburi = "+dev.usburi+" , uri = "+uri);
					if(uri.indexOf(dev.usburi) != -1){
						usbName = dev.usbname;
						break;
					}
				}
	            
	            if(usbName == null){	//列表中未找到，取uri最后一段作为名称
	            	String[] suburi = uri.split("/");
	            	tempUsbDevice.usbname = suburi[suburi.length-1];
	            	tempUsbDevice.usburi = uri;
	            }else {
	            	tempUsbDevice.usbname = usbName;
	            	tempUsbDevice.usburi = uri;
	            }
	            
	            
	            Log.d("TAG", "sdcard action:::::" + action);
				// Stays -1 for any action other than the two mount actions, which are the only
				// actions the filter registers.
				int usb_cmd = -1;
				if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
					
					usb_cmd = UsbDeviceManager.CMD_USB_DISK_MOUNTED;
				}else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
					usb_cmd = UsbDeviceManager.CMD_USB_DISK_UNMOUNTED;
				}
				
				sendMessageUsbDeviceChanged(usb_cmd, tempUsbDevice);
	        }
	    };
	    
	    
	    public UsbDeviceDogServer(Context context) {
	    	mContext = context;
	    }
	    
	    public UsbDeviceDogServer(Context context, UsbDeviceListener listener) {
	    	
	    	this.listener = listener;
	    	IntentFilter udiskFilter = new IntentFilter();
			mContext = context;
			udiskFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			udiskFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			// With the "file" data scheme, only broadcasts whose data URI uses that scheme match
			// the filter.
			udiskFilter.addDataScheme("file");
			Log.e(TAG, "sendmessage-----context = " + context);
			context.registerReceiver(udiskListener, udiskFilter);
	    }
	    
	    
	    public void ReleaseUsbDeviceDogServer() {
	    	if(listener != null)
	    		mContext.unregisterReceiver(udiskListener);
		}
	    
	    
	    
	   public List<UsbDevice> getUsbDevicePool(){  
		
		   // A new list each call, so a list handed out earlier never changes; a failure part-way
		   // returns only the volumes read before it.
		   List<UsbDevice> usbDeviceList = new ArrayList<UsbDevice>();
		   
		   StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);

		try {
			   // The volume list and each volume's getters are found by name, so a volume class
			   // lacking any of the four methods throws NoSuchMethodException, caught below.
			   Method m = StorageManager.class.getMethod("getVolumeList");
			   m.setAccessible(true);
			   Object[] o =(Object[]) m.invoke(sm);

		   if(o != null){
		   for (int i = 0; i < o.length; i++) {
			   Method m2 = o[i].getClass().getMethod("getPath");
			   String path = (String) m2.invoke(o[i]);

			   m2 = o[i].getClass().getMethod("getUserLabel");
			   String label	= (String) m2.invoke(o[i]);
			   
			   
			   m2 = o[i].getClass().getMethod("getState");
			   String state = (String) m2.invoke(o[i]);
			   m2 = o[i].getClass().getMethod("isRemovable");
			   Boolean isRemovable = (Boolean) m2.invoke(o[i]);
			   
			   
			     // Keeps only volumes that are in the mounted state and report themselves
			     // removable.
			     if(state.equals(Environment.MEDIA_MOUNTED) && isRemovable) {
			    	 
			    	 Log.d(TAG, "get usb info:" + i + " path:"+ path + " lable:" + label + " state:" + state + " isRemove:" + isRemovable);
			    	 UsbDevice usbDevice = new UsbDevice();
			    	 usbDevice.usburi = path;
			    	 if(label != null) {	//获取标识成功
				    	 usbDevice.usbname = label;
			    	 }else {
			    		 // Without a label the name is the text after the last slash, so
			    		 // "/mnt/usb/sda1" gives "sda1"; a path with no slash gives lastIndexOf -1
			    		 // and so the whole path.
			    		 int lastSlash = path.lastIndexOf("/");
			    		 usbDevice.usbname = path.substring(lastSlash+1);
			    	 }
			    	 
			    	 usbDeviceList.add(usbDevice);
			     }
			   	}
		   	}

		   } catch (NoSuchMethodException e) {
			   e.printStackTrace();
			   Log.e(TAG, e.getClass().getName());
		   } catch (IllegalArgumentException e) {
			   e.printStackTrace();
			   Log.e(TAG, e.getClass().getName());
		   } catch (IllegalAccessException e) {
			   e.printStackTrace();
			   Log.e(TAG, e.getClass().getName());
		   } catch (InvocationTargetException e) {
			   e.printStackTrace();
			   Log.e(TAG, e.getClass().getName());
		   }catch (Exception e) {
			   e.printStackTrace();
			   Log.e(TAG, e.getClass().getName());
		   }
		   		
		   		
		   
		   return usbDeviceList;
	   }


	
	
	
	
	
	
	
	
	
	
	
	
}
