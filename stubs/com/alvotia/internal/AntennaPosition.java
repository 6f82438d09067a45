// Stand-in for the device-signal SDK's position of one NFC antenna on the device.
package com.alvotia.internal;

public final class AntennaPosition {
    public final int x;
    public final int y;

    public AntennaPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
