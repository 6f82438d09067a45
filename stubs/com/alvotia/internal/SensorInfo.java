// Stand-in for the device-signal SDK's sensor description: a sensor's name and vendor.
package com.alvotia.internal;

public final class SensorInfo {
    public final String name;
    public final String vendor;

    public SensorInfo(String name, String vendor) {
        this.name = name;
        this.vendor = vendor;
    }
}
