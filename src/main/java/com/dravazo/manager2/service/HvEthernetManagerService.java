package com.dravazo.manager2.service;

import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.IHvEthernetService;
import com.dravazo.manager2.IPppoeObserver;

/**
 * Wraps the "hvethernetservice" binder for wired and PPPoE control. Booleans fall back to false,
 * the type to -1 and address strings to "". A false result never says whether the service itself
 * was reachable.
 */
public class HvEthernetManagerService {
	private final String TAG = "HvEthManagerService";
	/**
	 * Static and shared by all instances. Each new instance re-fetches and overwrites it.
	 */
	private static IHvEthernetService mHvEthernetService;

	public HvEthernetManagerService() {
		Log.i(TAG, "Start new HvEthManagerService .....");
		mHvEthernetService = IHvEthernetService.Stub
				.asInterface(ServiceManager.getService("hvethernetservice"));
		if (null == mHvEthernetService) {
			Log.e(TAG, "error, mHvEthernetService = " + mHvEthernetService);
			return;
		}
	}

	/**
	 * 判断网口是否可用
	 * 
	 * @return 可用true;不可用false
	 */
	public synchronized boolean isEthernetAvailable() {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.isEthernetAvailable();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 设置网口开关
	 * 
	 * @param on
	 *            true 开启网口；false 关闭网口
	 * @return 返回true操作成功；返回false操作失败
	 */
	public synchronized boolean setEthernetSwitch(boolean on) {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.setEthernetSwitch(on);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取ETH网口连接的状态
	 * 
	 * @return 返回true已经连接；否则返回false
	 */
	public synchronized boolean getEthernetStatus() {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.getEthernetStatus();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取网络连接类型
	 * 
	 * @return 返回网络连接类型
	 */
	public synchronized int getEthernetType() {
		if (null == mHvEthernetService) {
			// -1 is the fallback when the service is missing or the call throws.
			return -1;
		}
		try {
			return mHvEthernetService.getEthernetType();
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取ETH ip地址
	 * 
	 * @return 返回IP地址
	 */
	public synchronized String getEthernetIpAddress() {
		if (null == mHvEthernetService) {
			// Address getters return "" on failure, so callers should treat an empty string as
			// unknown.
			return "";
		}
		try {
			return mHvEthernetService.getEthernetIpAddress();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * 获取ETH 子网掩码
	 * 
	 * @return 返回子网掩码
	 */
	public synchronized String getEthernetNetmask() {
		if (null == mHvEthernetService) {
			return "";
		}
		try {
			return mHvEthernetService.getEthernetNetmask();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * 获取ETH 网关
	 * 
	 * @return 返回网关
	 */
	public synchronized String getEthernetGateway() {
		if (null == mHvEthernetService) {
			return "";
		}
		try {
			return mHvEthernetService.getEthernetGateway();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * 获取ETH DNS 地址
	 * 
	 * @return 返回DNS地址
	 */
	public synchronized String getEthernetDns() {
		if (null == mHvEthernetService) {
			return "";
		}
		try {
			return mHvEthernetService.getEthernetDns();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * 查询PPPoE连接状态
	 * 
	 * @return 返回true已经连接，否则false
	 */
	public synchronized boolean getPppoeState() {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.getPppoeState();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 关闭以太网端口连接
	 * 
	 * @return 如果中断连接返回true,否则为false
	 */
	public synchronized boolean terminate() {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.terminate();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 计划与PPPoE连接
	 * 
	 * @param username
	 *            帐户的用户名，用于验证
	 * @param password
	 *            password帐户使用的密码身份验证
	 * @param observer
	 *            ，以了解连接状态的变化
	 * @return 成功的PPPOE连接true,否则false
	 */
	public synchronized boolean connectPppoe(String username, String password,
			IPppoeObserver observer) {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			// Credentials and observer go to the service unchanged. Per the doc, later connection
			// state changes arrive through the observer, and the return value only reflects this
			// call.
			return mHvEthernetService.connectPppoe(username, password, observer);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 以太网端口断开连接
	 * 
	 * @param observer
	 *            以太网状态观测器
	 * @return 成功的Ethernet断开连接为true,否则为false
	 */
	public synchronized boolean disconnectPppoe(IPppoeObserver observer) {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			// The observer given here is passed through unchanged with the disconnect request.
			return mHvEthernetService.disconnectPppoe(observer);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 判断网络否为DCHP配置
	 * 
	 * @return 如果是DCHP返回true,否则为false
	 */
	public synchronized boolean isEthernetDhcp() {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			return mHvEthernetService.isEthernetDhcp();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 可配置为静态IP地址，以以太网连接
	 * 
	 * @param type
	 *            ：DHCP或静态IP地址，DHCP是否为true否则为false
	 * @param ipAddres
	 *            通过该网络连接的IP地址
	 * @param netmask
	 *            子网掩码
	 * @param dns
	 *            网络的DNS
	 * @param gateWay
	 *            网络的网关
	 * @return 成功true,否则为false
	 */
	public synchronized boolean setEthernetIpConfiguration(boolean type,
			String ipAddres, String netmask, String dns, String gateWay) {
		if (null == mHvEthernetService) {
			return false;
		}
		try {
			// Per the doc, type true means DHCP. The address strings are forwarded without any
			// validation here.
			return mHvEthernetService.setEthernetIpConfiguration(type,
					ipAddres, netmask, dns, gateWay);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

}
