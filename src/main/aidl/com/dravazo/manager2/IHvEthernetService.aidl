package com.dravazo.manager2;

import com.dravazo.manager2.IPppoeObserver;

interface IHvEthernetService {
	boolean isEthernetAvailable();
	boolean setEthernetSwitch(boolean on);
	boolean getEthernetStatus();
	int getEthernetType();
	String getEthernetIpAddress();
	String getEthernetNetmask();
	String getEthernetGateway();
	String getEthernetDns();
	boolean getPppoeState();
	boolean terminate();
	boolean connectPppoe(String username, String password, IPppoeObserver observer);
	boolean disconnectPppoe(IPppoeObserver observer);
	boolean isEthernetDhcp();
	boolean setEthernetIpConfiguration(boolean type, String ipAddres, String netmask, String dns, String gateWay);
}
