package com.dravazo.manager2;

/**
 * U盘插拔消息回调接口
 *
 */
public interface UsbDeviceListener {

    /**
     * U盘消息回调函数
     * 
     * @param cmd
     *            USB命令
     * @param usbdevice
     *            USB设备信息
     */
    public abstract void onUsbDeviceChanged(int cmd, UsbDevice usbdevice);

}
