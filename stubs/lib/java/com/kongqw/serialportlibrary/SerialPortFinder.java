// Stand-in for the serial port library com.kongqw.serialportlibrary (not served): lists the
// serial device files (names starting with "tty", sorted by name) in the directory named by the
// system property serialport.dir, /dev if unset.
package com.kongqw.serialportlibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SerialPortFinder {

    public ArrayList<Device> getDevices() {
        ArrayList<Device> devices = new ArrayList<>();
        File[] files = new File(System.getProperty("serialport.dir", "/dev")).listFiles((dir, name) -> name.startsWith("tty"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                devices.add(new Device(file));
            }
        }
        return devices;
    }
}
