// Stand-in for the serial port library com.kongqw.serialportlibrary (not served): a serial
// device the finder lists, by its device file.
package com.kongqw.serialportlibrary;

import java.io.File;

public class Device {
    private final File file;

    public Device(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
