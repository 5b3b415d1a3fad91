/*
 * Publishes an HvEthernetService with fixed addresses and PPPoE credentials before each test and
 * switches Ethernet on. The tests then check the address getters and how switching off clears
 * them. They also check PPPoE dial-up as heard by an observer, and a static configuration
 * replacing the DHCP one.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravazo.manager2.service.HvEthernetManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.HvEthernetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HvEthernetManagerTest {

	private HvEthernetManager ethernet;

	@Before
	public void publishBox() {
		BoxServices.publish(new HvEthernetService(true, "192.0.2.10", "255.255.255.0", "192.0.2.1",
				"192.0.2.53", "user", "pass"));
		new HvEthernetManagerService();
		ethernet = HvEthernetManager.getHvEthernetManager();
		// Every test starts with the switch on, and setEthernetSwitch must return true for that.
		assertTrue(ethernet.setEthernetSwitch(true));
	}

	@Test
	public void switchingOffTakesTheWireAndItsAddressesAway() {
		assertTrue(ethernet.getEthernetStatus());
		assertTrue(ethernet.isEthernetAvailable());
		assertEquals(HvEthernetService.TYPE_DHCP, ethernet.getEthernetType());
		assertEquals("192.0.2.10", ethernet.getEthernetIpAddress());
		assertEquals("255.255.255.0", ethernet.getEthernetNetmask());
		assertEquals("192.0.2.1", ethernet.getEthernetGateway());
		assertEquals("192.0.2.53", ethernet.getEthernetDns());

		// After switching off, availability is false and the address and DNS getters give empty
		// strings instead of the old values.
		assertTrue(ethernet.setEthernetSwitch(false));
		assertFalse(ethernet.isEthernetAvailable());
		assertEquals("", ethernet.getEthernetIpAddress());
		assertEquals("", ethernet.getEthernetDns());
	}

	@Test
	public void pppoeDialUpIsHeardByTheObserver() {
		final List<Boolean> heard = new ArrayList<Boolean>();
		IPppoeObserver observer = new IPppoeObserver.Stub() {
			@Override
			public void onPppoeStateChanged(boolean connected) {
				heard.add(connected);
			}
		};
		HvEthernetManager.PppoeNetwork pppoe = ethernet.getPppoeNetwork();

		// A wrong password fails and still notifies the observer, which is why heard starts with
		// false.
		assertFalse(pppoe.connectPppoe("user", "wrong", observer));
		assertFalse(pppoe.getPppoeState());
		assertTrue(pppoe.connectPppoe("user", "pass", observer));
		assertTrue(pppoe.getPppoeState());
		assertTrue(pppoe.disconnectPppoe(observer));
		assertFalse(pppoe.getPppoeState());
		// There is one entry per call: the failed connect, the good connect and the disconnect.
		assertEquals(List.of(false, true, false), heard);
	}

	@Test
	public void staticAddressesReplaceTheLease() {
		HvEthernetManager.DhcpNetwork dhcp = ethernet.getDhcpNetwork();
		assertTrue(dhcp.isEthernetDhcp());

		// The arguments run DHCP flag, address, netmask, DNS, gateway. The getters below show .53
		// landing as the DNS and .1 as the gateway.
		assertTrue(dhcp.setEthernetIpConfiguration(false, "198.51.100.7", "255.255.0.0",
				"198.51.100.53", "198.51.100.1"));
		assertFalse(dhcp.isEthernetDhcp());
		assertEquals("198.51.100.7", ethernet.getEthernetIpAddress());
		assertEquals("255.255.0.0", ethernet.getEthernetNetmask());
		assertEquals("198.51.100.1", ethernet.getEthernetGateway());
		assertEquals("198.51.100.53", ethernet.getEthernetDns());
	}
}
