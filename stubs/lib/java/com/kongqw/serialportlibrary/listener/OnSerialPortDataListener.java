// Stand-in for the serial port library com.kongqw.serialportlibrary (not served): receives the
// bytes read from a device.
package com.kongqw.serialportlibrary.listener;

public interface OnSerialPortDataListener {

    void onDataReceived(byte[] bytes);

    void onDataSent(byte[] bytes);
}
