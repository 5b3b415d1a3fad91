package com.dravazo.manager2.service;

import android.content.Context;
import android.util.Log;

import com.dravazo.manager2.NetWorkInfo;
import com.dravazo.manager2.NetWorkListener;
import com.dravazo.manager2.dog.NetWorkDogServer;

import java.util.ArrayList;

/**
 * Each registered listener gets its own NetWorkDogServer built with that listener. mNetworkDog
 * serves only the connection-info query.
 */
public class NetWorkManagerService {
    private final String TAG = "NetWorkManagerService";
    private NetWorkDogServer mNetworkDog;
    private Context mContext;
	private ArrayList<NetWorkDogServer> sListeners = new ArrayList<NetWorkDogServer>();
    
    public NetWorkManagerService(Context context) {
    	Log.i(TAG,"Start new NetWorkManagerService .....");
    	mContext = context;
    	mNetworkDog = new NetWorkDogServer(mContext);
	}

    /**
     * 注册监听器
     * @param listener	接收网络状态变化的监听器
     * @return 返回0注册成功，否则注册失败
     */
	public int regCallBackListener(NetWorkListener listener){
		if(listener == null){	
			Log.e(TAG , "error, NetWork module register CallBack NetWorkListener fail!");
			return -1;
		}
		
		Log.e(TAG,"sListeners.isEmpty() = " + sListeners.isEmpty() +
				" , sListeners.size() = " + sListeners.size());
		
		for(int i = 0; i < sListeners.size(); i++){
			NetWorkDogServer l = sListeners.get(i);
			// Listeners are matched by identity, so at most one entry exists per listener object.
			if(l.listener == listener)
			{
				Log.e(TAG, "error, this NetWorkListener is registered!");
				return -1;
			}
			
		}
		NetWorkDogServer networkDog = new NetWorkDogServer(mContext,listener);
		sListeners.add(networkDog);
		
		return 0;
	}
	
	/**
	 * 取消注册监听器
	 * @param listener	接收网络状态变化的监听器
	 * @return 返回0取消注册成功，否则取消注册失败
	 */
	public int unregCallBackListener(NetWorkListener listener) {
		if(listener == null){	
			Log.e(TAG, "error, NetWork module unregister CallBack NetWorkListener fail!");
			return -1;
		}
		
		Log.e(TAG,"remove listener.size =" + sListeners.size());
        // Because registration allows one entry per listener, at most one entry is removed here.
        // An unknown listener still yields 0.
        for (int i = 0; i < sListeners.size(); i++) {
        	NetWorkDogServer l = sListeners.get(i);
        	
        	if(l.listener == listener){  
    			l.ReleaseNetWorkDogServer();
        		sListeners.remove(l);
        		Log.e(TAG,"remove listener =" + listener);
        	}		
		}
		
		
		return 0;
	}
	
    /**
     * 返回当前网络连接信息
     * @return 当前网络连接信息
     */
    public synchronized NetWorkInfo getNewWorkConnectedType()
    {
    	// Uses the instance created in the constructor, not any per-listener one.
    	return mNetworkDog.getNewWorkConnectedType();
    }
    
	
}
