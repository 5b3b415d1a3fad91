/*
 * Holds one USB storage device as its path or URI and its display name.
 */
package com.dravazo.manager2;

/**
 * Usb设备信息数据结构
 *
 *
 */
public class UsbDevice {
	public String usburi;
	public String usbname;
}
