package com.dravazo.manager2;

/**
 * 网络信息
 * */

public class NetWorkInfo {

	/** 网络类型 */
	public int connectedType = -1;
	/** Wifi 网络信号强度 */
	public int networklevel = -200;

}
