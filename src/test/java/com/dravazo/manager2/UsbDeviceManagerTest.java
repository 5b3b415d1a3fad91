/*
 * Tests UsbDeviceManager against Robolectric's shadow StorageManager. plug registers volumes with
 * the shadow. broadcast sends a media intent whose data is the mount path as a file Uri, then runs
 * the main looper so queued receivers finish before any assertion. The pool test shows which
 * volumes count and how an unlabelled one is named; the listener test checks registration results
 * and that unregistering stops callbacks.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsbDeviceManagerTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	/** Plugs a volume into the box; a null label leaves it without one. */
	private void plug(String path, String label, boolean removable, String state) {
		// String.valueOf turns a null label into the text "null", which the builder accepts; the
		// check below then clears it.
		StorageVolume volume = new StorageVolumeBuilder(path, new File(path), String.valueOf(label),
				Process.myUserHandle(), state).setIsRemovable(removable).build();
		if (label == null) {
			// The builder insists on a label; a volume read from the system may have none.
			ReflectionHelpers.setField(volume, "mDescription", null);
		}
		// Uses the same application context the manager is given, so the manager sees every
		// plugged volume.
		shadowOf((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(volume);
	}

	private void broadcast(String action, String path) {
		context.sendBroadcast(new Intent(action, Uri.fromFile(new File(path))));
		// Without running the looper the broadcast stays queued and no listener would have been
		// called yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> names(List<UsbDevice> pool) {
		List<String> names = new ArrayList<String>();
		for (UsbDevice device : pool) {
			// Entries take the form "usbname usburi", which is how the expected lists are written.
			names.add(device.usbname + " " + device.usburi);
		}
		return names;
	}

	@Test
	public void poolListsMountedRemovableDisks() {
		plug("/mnt/usb/sda1", "KINGSTON", true, Environment.MEDIA_MOUNTED);
		plug("/mnt/usb/sdb1", null, true, Environment.MEDIA_MOUNTED);
		plug("/mnt/usb/sdc1", "EJECTED", true, Environment.MEDIA_UNMOUNTED);
		plug("/data/media", "internal", false, Environment.MEDIA_MOUNTED);

		// sda1 keeps its label, and sdb1, having none, is named by its last path segment. sdc1 is
		// dropped as unmounted, and /data/media as not removable.
		assertEquals(List.of("KINGSTON /mnt/usb/sda1", "sdb1 /mnt/usb/sdb1"),
				names(new UsbDeviceManager(context).getUsbDevicePool()));
	}

	@Test
	public void listenerHearsDisksMountedAndUnmounted() {
		plug("/mnt/usb/sda1", "KINGSTON", true, Environment.MEDIA_MOUNTED);
		UsbDeviceManager usb = new UsbDeviceManager(context);
		final List<String> heard = new ArrayList<String>();
		UsbDeviceListener listener = new UsbDeviceListener() {
			@Override
			public void onUsbDeviceChanged(int cmd, UsbDevice usbdevice) {
				heard.add(cmd + " " + usbdevice.usbname);
			}
		};
		assertEquals(0, usb.regCallBackListener(listener));
		// Registering the same listener twice answers -1 the second time.
		assertEquals(-1, usb.regCallBackListener(listener));

		broadcast(Intent.ACTION_MEDIA_MOUNTED, "/mnt/usb/sda1");
		broadcast(Intent.ACTION_MEDIA_UNMOUNTED, "/mnt/usb/sda1");
		assertEquals(List.of(UsbDeviceManager.CMD_USB_DISK_MOUNTED + " KINGSTON",
				UsbDeviceManager.CMD_USB_DISK_UNMOUNTED + " KINGSTON"), heard);

		assertEquals(0, usb.unregCallBackListener(listener));
		broadcast(Intent.ACTION_MEDIA_MOUNTED, "/mnt/usb/sda1");
		// Still 2 after the mount following unregistration: the removed listener heard nothing
		// more.
		assertEquals(2, heard.size());
	}
}
