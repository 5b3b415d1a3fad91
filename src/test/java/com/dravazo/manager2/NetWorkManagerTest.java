/*
 * Tests NetWorkManager against Robolectric's connectivity and Wi-Fi shadows. It checks the type
 * and level reported for Wi-Fi, Ethernet and no network. A listener must hear the current network
 * when it registers and again on each connectivity broadcast until it is removed. With no Context,
 * every call falls back. Each test starts on Wi-Fi with an RSSI of -55.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkManagerTest {

	private Context context;

	@Before
	public void onWifi() {
		context = RuntimeEnvironment.getApplication();
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setRssi(-55);
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		// Setup ends on Wi-Fi, where the reported level is the RSSI set above, -55.
		connect(ConnectivityManager.TYPE_WIFI);
	}

	/** Makes the box's active network one of this type, or none for -1. */
	private void connect(int type) {
		// -1 means no active network at all, which the manager reports as type -1.
		NetworkInfo active = type == -1 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(active);
	}

	private void broadcastChange() {
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Robolectric queues the broadcast on the main looper, and idling it runs the receiver
		// before the assertions that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void typeAndLevelFollowTheCurrentNetwork() {
		NetWorkManager network = new NetWorkManager(context);
		NetWorkInfo info = network.getNewWorkConnectedType();
		assertEquals(ConnectivityManager.TYPE_WIFI, info.connectedType);
		assertEquals(-55, info.networklevel);

		connect(ConnectivityManager.TYPE_ETHERNET);
		info = network.getNewWorkConnectedType();
		assertEquals(ConnectivityManager.TYPE_ETHERNET, info.connectedType);
		// On Ethernet the level is -200 rather than a signal strength, and the same -200 is
		// reported when no network is active.
		assertEquals(-200, info.networklevel);

		connect(-1);
		info = network.getNewWorkConnectedType();
		assertEquals(-1, info.connectedType);
		assertEquals(-200, info.networklevel);
	}

	@Test
	public void listenerHearsTheNetworkAtOnceAndOnEachChange() {
		NetWorkManager network = new NetWorkManager(context);
		final List<String> heard = new ArrayList<String>();
		NetWorkListener listener = new NetWorkListener() {
			@Override
			public void onNetWorkChanged(NetWorkInfo info) {
				heard.add(info.connectedType + " " + info.networklevel);
			}
		};
		assertEquals(0, network.regCallBackListener(listener));
		// A second registration of the same listener returns -1. The two entries checked below
		// show that it adds no extra report.
		assertEquals(-1, network.regCallBackListener(listener));
		connect(ConnectivityManager.TYPE_ETHERNET);
		broadcastChange();
		// The Wi-Fi entry can only come from registration, since the one broadcast is sent after
		// the switch to Ethernet. The Ethernet entry comes from that broadcast.
		assertEquals(List.of(ConnectivityManager.TYPE_WIFI + " -55",
				ConnectivityManager.TYPE_ETHERNET + " -200"), heard);

		assertEquals(0, network.unregCallBackListener(listener));
		broadcastChange();
		// After unregistering, a further broadcast adds nothing.
		assertEquals(2, heard.size());
	}

	@Test
	public void withoutContextEveryCallFallsBack() {
		// With a null Context the query returns null instead of an info object, and both listener
		// calls return -1.
		NetWorkManager network = new NetWorkManager(null);
		assertNull(network.getNewWorkConnectedType());
		NetWorkListener listener = new NetWorkListener() {
			@Override
			public void onNetWorkChanged(NetWorkInfo info) {
			}
		};
		assertEquals(-1, network.regCallBackListener(listener));
		assertEquals(-1, network.unregCallBackListener(listener));
	}
}
