package com.dravazo.manager2;

import android.content.Context;
import android.util.Log;

import com.dravazo.manager2.service.NetWorkManagerService;

/**
 * WIFI网络变化管理
 *
 */
public class NetWorkManager {

    private static final String TAG = "NetWorkManager";

    /**
     * Not static and not a singleton: each NetWorkManager owns its own service.
     */
    private NetWorkManagerService netManagerService;

    /**
     * 网络管理的构造<br>
     * Note: 建议采用Application Context;
     * [{@link Context#getApplicationContext()}]初始化构造.
     *
     * @param context
     */
    public NetWorkManager(Context context) {
        // A null context leaves the service null, so every method on this instance returns null or
        // -1.
        if (context != null) {
            netManagerService = new NetWorkManagerService(context);
        } else {
            Log.e(TAG, "error, NetWorkManager context is null");
        }
    }

    /**
     * 获取当前网络链接类型的接口<br>
     * 
     * @return NetWorkInfo, 含有网络类型和信号强度.
     */
    public synchronized NetWorkInfo getNewWorkConnectedType() {
        if (null == netManagerService) {
            Log.e(TAG, "error, netManagerService[getNewWorkConnectedType] is null");
            return null;
        }
        // Returns null when the service is missing, not a NetWorkInfo with the defaults -1 and
        // -200.
        return netManagerService.getNewWorkConnectedType();
    }

    /**
     * 在{@link NetWorkManager} 中注册一个监听接口，当网络状态改变的时候，不管是WIFI 还是Ethernet 都能`第一时间收到通知`并处理事件.<br>
     * 
     * <blockquote><pre>
     * NetWorkListener netWorkListener = new NetWorkListener() {
     * 	&#064;Override
     * 	public void onNetWorkChanged(NetWorkInfo dto) {}
     * };
     * netWorkManager.regCallBackListener(netWorkListener);
     * </pre></blockquote>
     * 
     * @param nlistener
     *            监听网络类型，WIFI 强度的变化.
     * @return
     *            服务不可用时返回-1
     */
    public synchronized int regCallBackListener(NetWorkListener nlistener) {
        if (null == netManagerService) {
            Log.e(TAG, "error, netManagerService[regCallBackListener] is null");
            return -1;
        }
        // A listener must be unregistered through the same NetWorkManager, because each instance
        // passes calls to its own service.
        return netManagerService.regCallBackListener(nlistener);
    }

    /**
     * 在{@link NetWorkManager} 中，反注册监听接口.<br>
     * 
     * <blockquote><pre>
     * NetWorkListener netWorkListener = new NetWorkListener() {
     * 	&#064;Override
     * 	public void onNetWorkChanged(NetWorkInfo dto) {}
     * };
     * netWorkManager.unregCallBackListener(netWorkListener);
     * </pre></blockquote>
     *
     * @param nlistener
     *            监听网络类型，WIFI 强度的变化.
     * @return
     *            服务不可用时返回-1
     */
    public synchronized int unregCallBackListener(NetWorkListener nlistener) {
        if (null == netManagerService) {
            Log.e(TAG, "error, netManagerService[unregCallBackListener] is null");
            return -1;
        }
        return netManagerService.unregCallBackListener(nlistener);
    }

}
