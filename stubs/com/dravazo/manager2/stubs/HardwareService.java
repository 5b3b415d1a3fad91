package com.dravazo.manager2.stubs;

import com.dravazo.manager2.IHardwareService;

import java.io.File;

/**
 * Stand-in for the box's system service "hardwareservice", which is part of the device and not of
 * this SDK. The device's features, slots, CPU frequencies and memory total come in through its
 * constructor; storage sizes, in MB, are measured on the folder that stands for the box's data
 * partition.
 */
public class HardwareService extends IHardwareService.Stub {

	private static final long MB = 1024 * 1024;

	private final boolean dolby;
	private final boolean dtv;
	private final boolean atv;
	private final boolean hdcpKeyBurned;
	private final int usbSlots;
	private final int hdmiSlots;
	private final int avSlots;
	private final String cpuMaxFreq;
	private final String cpuMinFreq;
	private final long memoryTotal;
	private final File dataPartition;

	public HardwareService(boolean dolby, boolean dtv, boolean atv, boolean hdcpKeyBurned,
			int usbSlots, int hdmiSlots, int avSlots, String cpuMaxFreq, String cpuMinFreq,
			long memoryTotal, File dataPartition) {
		this.dolby = dolby;
		this.dtv = dtv;
		this.atv = atv;
		this.hdcpKeyBurned = hdcpKeyBurned;
		this.usbSlots = usbSlots;
		this.hdmiSlots = hdmiSlots;
		this.avSlots = avSlots;
		this.cpuMaxFreq = cpuMaxFreq;
		this.cpuMinFreq = cpuMinFreq;
		this.memoryTotal = memoryTotal;
		this.dataPartition = dataPartition;
	}

	@Override
	public boolean isHardwareDolby() {
		return dolby;
	}

	@Override
	public boolean isHardwareDTV() {
		return dtv;
	}

	@Override
	public boolean isHardwareATV() {
		return atv;
	}

	@Override
	public boolean isHdcpKeyBurned() {
		return hdcpKeyBurned;
	}

	@Override
	public int getProductUsbSlot() {
		return usbSlots;
	}

	@Override
	public int getProductHdmiSlot() {
		return hdmiSlots;
	}

	@Override
	public int getProductAvSlot() {
		return avSlots;
	}

	@Override
	public String getCpuMaxFreq() {
		return cpuMaxFreq;
	}

	@Override
	public String getCpuMinFreq() {
		return cpuMinFreq;
	}

	@Override
	public long getStroageDeviceAllSize() {
		return dataPartition.getTotalSpace() / MB;
	}

	@Override
	public long getStroageDeviceAvailSize() {
		return dataPartition.getUsableSpace() / MB;
	}

	@Override
	public long getMemeoTotalSize() {
		return memoryTotal;
	}
}
