/*
 * Checks that HardwareManager reports the figures the published HardwareService was built with:
 * feature flags, slot counts, CPU strings and memory. Storage sizes are checked against a real
 * temporary directory.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravazo.manager2.service.HardwareManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.HardwareService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardwareManagerTest {

	@Rule
	public TemporaryFolder dataPartition = new TemporaryFolder();

	private HardwareManager hardware;

	@Before
	public void publishBox() {
		// The four booleans and the three counts match the assertions in order. "1512" and "96"
		// are the CPU maximum and minimum, and 1024 is the memory figure.
		BoxServices.publish(new HardwareService(true, false, true, false, 3, 2, 1, "1512", "96", 1024,
				dataPartition.getRoot()));
		new HardwareManagerService();
		hardware = HardwareManager.getHardwareManager();
	}

	@Test
	public void featuresAndSlotsComeFromTheBox() {
		assertTrue(hardware.isHardwareDolby());
		assertFalse(hardware.isHardwareDTV());
		assertTrue(hardware.isHardwareATV());
		assertFalse(hardware.isHdcpKeyBurned());
		assertEquals(3, hardware.getProductUsbSlot());
		assertEquals(2, hardware.getProductHdmiSlot());
		assertEquals(1, hardware.getProductAvSlot());
	}

	@Test
	public void cpuStorageAndMemoryFiguresComeFromTheBox() {
		assertEquals("1512", hardware.getCpuMaxFreq());
		assertEquals("96", hardware.getCpuMinFreq());
		long all = hardware.getStroageDeviceAllSize();
		// The storage sizes depend on the temporary folder's file system, so the test checks only
		// that the total is above zero and the free size does not exceed it.
		assertTrue(all > 0);
		assertTrue(hardware.getStroageDeviceAvailSize() <= all);
		assertEquals(1024, hardware.getMemeoTotalSize());
	}
}
