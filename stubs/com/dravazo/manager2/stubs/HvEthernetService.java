package com.dravazo.manager2.stubs;

import android.os.RemoteException;

import com.dravazo.manager2.IHvEthernetService;
import com.dravazo.manager2.IPppoeObserver;

/**
 * Stand-in for the box's system service "hvethernetservice", which is part of the device and not
 * of this SDK. Whether the cable is plugged in, the DHCP lease and the PPPoE account that stands
 * for the provider's come in through its constructor; it keeps the switch, the address mode and
 * the PPPoE connection as its calls change them.
 * Its own numbering of the working mode (getEthernetType): DHCP 0, static 1, PPPoE 2.
 */
public class HvEthernetService extends IHvEthernetService.Stub {

	public static final int TYPE_DHCP = 0;
	public static final int TYPE_STATIC = 1;
	public static final int TYPE_PPPOE = 2;

	private final boolean cablePlugged;
	/** The lease as {address, netmask, gateway, DNS}. */
	private final String[] lease;
	private final String pppoeUser;
	private final String pppoePassword;

	private boolean switchOn;
	private boolean dhcp = true;
	private String[] staticAddresses;
	private boolean pppoeConnected;

	public HvEthernetService(boolean cablePlugged, String ipAddress, String netmask,
			String gateway, String dns, String pppoeUser, String pppoePassword) {
		this.cablePlugged = cablePlugged;
		this.lease = new String[] {ipAddress, netmask, gateway, dns};
		this.pppoeUser = pppoeUser;
		this.pppoePassword = pppoePassword;
	}

	private boolean linkUp() {
		return switchOn && cablePlugged;
	}

	/** One of the addresses in force, by its index in {address, netmask, gateway, DNS}. */
	private String address(int index) {
		if (!linkUp()) {
			return "";
		}
		return dhcp ? lease[index] : staticAddresses[index];
	}

	@Override
	public boolean isEthernetAvailable() {
		return switchOn;
	}

	@Override
	public boolean setEthernetSwitch(boolean on) {
		switchOn = on;
		return true;
	}

	@Override
	public boolean getEthernetStatus() {
		return cablePlugged;
	}

	@Override
	public int getEthernetType() {
		if (pppoeConnected) {
			return TYPE_PPPOE;
		}
		return dhcp ? TYPE_DHCP : TYPE_STATIC;
	}

	@Override
	public String getEthernetIpAddress() {
		return address(0);
	}

	@Override
	public String getEthernetNetmask() {
		return address(1);
	}

	@Override
	public String getEthernetGateway() {
		return address(2);
	}

	@Override
	public String getEthernetDns() {
		return address(3);
	}

	@Override
	public boolean getPppoeState() {
		return pppoeConnected;
	}

	@Override
	public boolean terminate() {
		if (!pppoeConnected) {
			return false;
		}
		pppoeConnected = false;
		return true;
	}

	@Override
	public boolean connectPppoe(String username, String password, IPppoeObserver observer)
			throws RemoteException {
		pppoeConnected = linkUp() && pppoeUser.equals(username) && pppoePassword.equals(password);
		tell(observer);
		return pppoeConnected;
	}

	@Override
	public boolean disconnectPppoe(IPppoeObserver observer) throws RemoteException {
		pppoeConnected = false;
		tell(observer);
		return true;
	}

	private void tell(IPppoeObserver observer) throws RemoteException {
		if (observer != null) {
			observer.onPppoeStateChanged(pppoeConnected);
		}
	}

	@Override
	public boolean isEthernetDhcp() {
		return dhcp;
	}

	@Override
	public boolean setEthernetIpConfiguration(boolean type, String ipAddres, String netmask,
			String dns, String gateWay) {
		dhcp = type;
		if (!type) {
			staticAddresses = new String[] {ipAddres, netmask, gateWay, dns};
		}
		return true;
	}
}
