package com.dravazo.manager2;

/**
 * 给客户端提供接口，用来监听网络的状态，以及获取网络的信号强度<br>
 * 
 * */
public interface NetWorkListener {
	/**
	 * 监听网络的变化
	 *
	 * @param networkInfo
	 *            当前连接的网络类型以及信号强度
	 * */
	void onNetWorkChanged(NetWorkInfo networkInfo);
}
