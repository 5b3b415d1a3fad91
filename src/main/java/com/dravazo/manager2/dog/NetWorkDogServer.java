/*
 * Tracks the current network connection type and signal level in one NetWorkInfo object that is
 * updated in place. The two-argument constructor registers a receiver for connectivity broadcasts
 * and pushes the initial state to the listener. Each broadcast then refreshes the object with
 * netConnectStatus and notifies the listener again. The one-argument constructor reads the state
 * once and leaves callers to poll getNewWorkConnectedType. ReleaseNetWorkDogServer undoes the
 * registration.
 */
package com.dravazo.manager2.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.dravazo.manager2.NetWorkInfo;
import com.dravazo.manager2.NetWorkListener;

public class NetWorkDogServer {
	
	private static final String TAG = "NetWorkDogServer";
	
	/**
	 * Public and read at each notification, so it can be set or replaced after construction; while
	 * it is null, no notification is sent.
	 */
	public NetWorkListener listener;
	private Context mContext;
	private NetWorkInfo mInfo;
	
	private void sendMessageNetWorkChanged() {
		if(listener != null) {
			
			// Passes the shared mInfo itself, so a listener that keeps the object will see its
			// fields change on later refreshes.
			listener.onNetWorkChanged(mInfo);
			Log.e(TAG, "sendmessage-----connectedType = " + mInfo.connectedType
					+ " , networklevel = " + mInfo.networklevel);
		}
	}
	
	private final BroadcastReceiver netListener = new BroadcastReceiver() {
	       @Override
	        public void onReceive(Context context, Intent intent) {
				netConnectStatus();
				sendMessageNetWorkChanged();
		    }
	 };
	    
	
	/**
	 * Registers no receiver and sets no listener; getNewWorkConnectedType reads the network afresh.
	 */
	public NetWorkDogServer(Context context) {
		mContext = context;
		mInfo = new NetWorkInfo();
		
		netConnectStatus();
	}
	
	public NetWorkDogServer(Context context, NetWorkListener listener) {
		mInfo = new NetWorkInfo();
		
		this.listener = listener;
		
		IntentFilter intentFilter = new IntentFilter();
	    mContext = context;
	    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	    	
	    context.registerReceiver(netListener, intentFilter);
	    
	    netConnectStatus();
	    sendMessageNetWorkChanged();
	}
	
	
	public void ReleaseNetWorkDogServer() {
		// The one-argument constructor registers no receiver and leaves listener null, so this
		// check avoids unregistering a receiver that was never registered.
		if(listener != null)
			mContext.unregisterReceiver(netListener);
		
	}
	
	/**
     * 获取当前网络连接类型
     */
	public NetWorkInfo getNewWorkConnectedType() {
		// Reads the network afresh into mInfo, the same object that broadcasts update in place.
		netConnectStatus();
		return mInfo;
	}
	
	private boolean netConnectStatus() {
    	boolean netStateIsavail = false;  
    	boolean netStateIsconnected = false;
    	boolean netState = false;
    	
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);  
        
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        // When an active network exists but is not both available and connected, neither field is
        // written and mInfo keeps its previous values.
        if(networkInfo != null) {	//有活动网络
        	
        	netStateIsavail = networkInfo.isAvailable();
        	netStateIsconnected = networkInfo.isConnected();
        	
        	netState = netStateIsavail & netStateIsconnected;
        	
        	Log.e(TAG, "networktype = " + networkInfo.getType() + ", netStateIsavail = " + netStateIsavail  + ", netStateIsconnected = " + netStateIsconnected + ", netState = " + netState);
        	
        	if(netState) {
        		mInfo.connectedType = networkInfo.getType();
        		// Only Wi-Fi gets a real level, the RSSI from WifiManager in dBm (for example
        		// -55); other connected types, such as Ethernet, get -200.
        		if(mInfo.connectedType  == ConnectivityManager.TYPE_WIFI) {
        			WifiManager wifi_service = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);   
        			WifiInfo wifiInfo = wifi_service.getConnectionInfo();    
        			mInfo.networklevel = wifiInfo.getRssi();
        		}else {
        			mInfo.networklevel = -200;
        		}
        		
        	}
        	
        } else {
        	// No active network is reported as type -1 with level -200.
        	mInfo.connectedType = -1;
        	mInfo.networklevel = -200;
        	
        	Log.e(TAG, "networkInfo == null");
        }
    	
    	Log.e(TAG, "netConnectStatus-----connectedType = " + mInfo.connectedType
				+ " , networklevel = " + mInfo.networklevel);
            
        // The result is true whatever the network state, so callers learn the state only from
        // mInfo.
        return true;   
    }  
	
	
	
	
}
