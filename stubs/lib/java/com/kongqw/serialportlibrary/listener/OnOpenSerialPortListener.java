// Stand-in for the serial port library com.kongqw.serialportlibrary (not served): told whether a
// device opened.
package com.kongqw.serialportlibrary.listener;

import java.io.File;

public interface OnOpenSerialPortListener {

    void onSuccess(File device);

    void onFail(File device, Status status);

    enum Status {
        NO_READ_WRITE_PERMISSION,
        OPEN_FAIL
    }
}
