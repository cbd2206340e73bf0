// Stand-in for the serial port library com.kongqw.serialportlibrary (not served): opens a device
// file and reads it on a thread as a serial line delivers it, byte by byte as bytes arrive
// (bytes appended to the file later are read too), handing them to the data listener once one is
// set, until closeSerialPort(). The baud rate is not applied to a plain file.
package com.kongqw.serialportlibrary;

import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SerialPortManager {
    private volatile OnOpenSerialPortListener mOnOpenSerialPortListener;
    private volatile OnSerialPortDataListener mOnSerialPortDataListener;
    private FileInputStream mFileInputStream;
    private Thread mReadThread;

    public void setOnOpenSerialPortListener(OnOpenSerialPortListener listener) {
        mOnOpenSerialPortListener = listener;
    }

    public void setOnSerialPortDataListener(OnSerialPortDataListener listener) {
        mOnSerialPortDataListener = listener;
    }

    public boolean openSerialPort(File device, int baudRate) {
        if (!device.canRead() || !device.canWrite()) {
            onFail(device, OnOpenSerialPortListener.Status.NO_READ_WRITE_PERMISSION);
            return false;
        }
        FileInputStream in;
        try {
            in = new FileInputStream(device);
        } catch (IOException e) {
            onFail(device, OnOpenSerialPortListener.Status.OPEN_FAIL);
            return false;
        }
        mFileInputStream = in;
        mReadThread = new Thread(() -> read(in), "serial " + device.getName());
        mReadThread.setDaemon(true);
        mReadThread.start();
        if (mOnOpenSerialPortListener != null) {
            mOnOpenSerialPortListener.onSuccess(device);
        }
        return true;
    }

    /** Stops the reading thread and closes the device; does nothing when none is open. */
    public void closeSerialPort() {
        if (mReadThread != null) {
            mReadThread.interrupt();
            mReadThread = null;
        }
        if (mFileInputStream != null) {
            try {
                mFileInputStream.close();
            } catch (IOException e) {
                // already closed
            }
            mFileInputStream = null;
        }
        mOnOpenSerialPortListener = null;
        mOnSerialPortDataListener = null;
    }

    private void read(FileInputStream in) {
        try {
            while (true) {
                OnSerialPortDataListener listener = mOnSerialPortDataListener;
                int b = listener == null ? -1 : in.read();
                if (b == -1) {
                    Thread.sleep(20);
                } else {
                    listener.onDataReceived(new byte[]{(byte) b});
                }
            }
        } catch (IOException | InterruptedException e) {
            // the line is gone
        }
    }

    private void onFail(File device, OnOpenSerialPortListener.Status status) {
        if (mOnOpenSerialPortListener != null) {
            mOnOpenSerialPortListener.onFail(device, status);
        }
    }
}
