/*
 * Controls wired networking: the outer singleton switches the Ethernet port and reads its link
 * state, mode and IP settings, and hands out two helper objects, one for PPPoE dial-up and one for
 * DHCP or static IP configuration. All three use the one static HvEthernetManagerService created
 * in the private constructor, so the helpers can only be reached after getHvEthernetManager has
 * run. Every method checks that service and, when it is null, logs and returns a failure value
 * (false, -1 or an empty string). The helpers synchronize on their own instances rather than on
 * the outer manager, so a PPPoE or DHCP call does not wait for an outer call.
 */
package com.dravazo.manager2;

import android.util.Log;

import com.dravazo.manager2.service.HvEthernetManagerService;

/**
 * 有线网络设置管理
 * 
 */
public class HvEthernetManager {

	private final String TAG = "HvEthernetManager";
	private static HvEthernetManager hveManager; // 单例
	private static HvEthernetManagerService eManagerService;
	/**
	 * Created in the constructor alongside the service; the getters below return these same
	 * objects on every call.
	 */
	private static PppoeNetwork ppManager;
	private static DhcpNetwork dhcpManager;

	/**
	 * 获取HV有线网络管理单例
	 */
	public static HvEthernetManager getHvEthernetManager() {
		if (hveManager != null) {
			return hveManager;
		}
		hveManager = new HvEthernetManager();
		return hveManager;
	}

	private HvEthernetManager() {
		// Sole assignment of the shared service; the nested helpers read this static field
		// directly at call time.
		eManagerService = new HvEthernetManagerService();

		ppManager = new PppoeNetwork();
		dhcpManager = new DhcpNetwork();
	}

	/**
	 * 获取PPPOE 网络管理接口
	 */
	public synchronized PppoeNetwork getPppoeNetwork() {
		// No null check, because the constructor always assigns the helper before any instance
		// exists.
		return ppManager;
	}

	/**
	 * 获取DHCP 网络管理接口
	 */
	public synchronized DhcpNetwork getDhcpNetwork() {
		return dhcpManager;
	}

	/**
	 * 打开网线开关，关闭网线开关
	 */
	public synchronized boolean setEthernetSwitch(boolean open) {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[setEthernetSwitch] is null");
			return false;
		}
		return eManagerService.setEthernetSwitch(open);
	}

	/**
	 * 获取网线的插拔状态
	 */
	public synchronized boolean getEthernetStatus() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetStatus] is null");
			return false;
		}
		return eManagerService.getEthernetStatus();
	}

	/**
	 * 获取网线的打开状态
	 */
	public synchronized boolean isEthernetAvailable() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[isEthernetAvailable] is null");
			return false;
		}
		return eManagerService.isEthernetAvailable();
	}

	/**
	 * 获取网线的工作模式
	 */
	public synchronized int getEthernetType() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetType] is null");
			// -1 marks the missing service; any other mode value comes from the service.
			return -1;
		}
		return eManagerService.getEthernetType();
	}

	/**
	 * 获取网线的当前IP地址
	 */
	public synchronized String getEthernetIpAddress() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetIpAddress] is null");
			return "";
		}
		return eManagerService.getEthernetIpAddress();
	}

	/**
	 * 获取网线的当前的子网掩码
	 */
	public synchronized String getEthernetNetmask() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetNetmask] is null");
			return "";
		}
		return eManagerService.getEthernetNetmask();
	}

	/**
	 * 获取网线的当前的网关地址
	 */
	public synchronized String getEthernetGateway() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetGateway] is null");
			return "";
		}
		return eManagerService.getEthernetGateway();
	}

	/**
	 * 获取网线的当前的DNS
	 */
	public synchronized String getEthernetDns() {
		if (null == eManagerService) {
			Log.e(TAG, "error, eManagerService[getEthernetDns] is null");
			return "";
		}
		return eManagerService.getEthernetDns();
	}

	/**
	 * PPPOE 网络管理接口
	 */
	public static class PppoeNetwork {

		/**
		 * Own log tag, so this helper's messages appear as PppoeNetwork rather than under the
		 * outer tag.
		 */
		private static final String TAG = "PppoeNetwork";

		/**
		 * Private, so callers obtain the helper only through getPppoeNetwork.
		 */
		private PppoeNetwork() {
		}

		/**
		 * 获取当前PPPOE的连接状态
		 */
		public synchronized boolean getPppoeState() {
			// synchronized here locks the PppoeNetwork instance, which is a different lock from
			// the outer manager's.
			if (null == eManagerService) {
				Log.e(TAG, "error, eManagerService[getPppoeState] is null");
				return false;
			}
			return eManagerService.getPppoeState();
		}

		/**
		 * 终止pppoe连接
		 */
		public synchronized boolean terminate() {
			if (null == eManagerService) {
				Log.e(TAG, "error, eManagerService[terminate] is null");
				return false;
			}
			return eManagerService.terminate();
		}

		/**
		 * 连接宽带
		 * 
		 * @param name
		 *            ppoe的账号
		 * @param password
		 *            ppoe的密码
		 * @param pcallback
		 *            回调
		 */
		public synchronized boolean connectPppoe(String name, String password,
				IPppoeObserver pcallback) {
			if (null == eManagerService) {
				Log.e(TAG, "error, eManagerService[connectPppoe] is null");
				return false;
			}
			// Account, password and callback pass to the service unchanged; the boolean is the
			// service's immediate answer, and further results go through the callback.
			return eManagerService.connectPppoe(name, password, pcallback);
		}

		/**
		 * 断开宽带连接
		 */
		public synchronized boolean disconnectPppoe(IPppoeObserver pcallback) {
			if (null == eManagerService) {
				Log.e(TAG, "error, eManagerService[disconnectPppoe] is null");
				return false;
			}
			// Takes the same observer type as connectPppoe.
			return eManagerService.disconnectPppoe(pcallback);
		}

	}

	/**
	 * DHCP 网络管理接口
	 */
	public static class DhcpNetwork {

		private static final String TAG = "DhcpNetwork";

		private DhcpNetwork() {
		}

		/**
		 * 检查是否dhcp 模式
		 * 
		 */
		public synchronized boolean isEthernetDhcp() {
			if (null == eManagerService) {
				Log.e(TAG, "error, eManagerService[isEthernetDhcp] is null");
				return false;
			}
			return eManagerService.isEthernetDhcp();
		}

		/**
		 * 设置网络的IP配制参数
		 */
		public synchronized boolean setEthernetIpConfiguration(boolean bDhcp,
				String ipaddr, String netmask, String dns, String gateway) {
			// The DHCP flag and the four address strings reach the service together and unchanged,
			// with no format check here.
			if (null == eManagerService) {
				Log.e(TAG,
						"error, eManagerService[setEthernetIpConfiguration] is null");
				return false;
			}
			return eManagerService.setEthernetIpConfiguration(bDhcp, ipaddr,
					netmask, dns, gateway);
		}

	}

}
