// Stand-in for the device-signal SDK's NFC antenna layout: the antennas' positions and the
// device's size and fold.
package com.alvotia.internal;

import java.util.List;

public final class NfcAntennaLayout {
    public final List<AntennaPosition> antennas;
    public final int deviceHeight;
    public final int deviceWidth;
    public final boolean foldable;

    public NfcAntennaLayout(List<AntennaPosition> antennas, int deviceHeight, int deviceWidth, boolean foldable) {
        this.antennas = antennas;
        this.deviceHeight = deviceHeight;
        this.deviceWidth = deviceWidth;
        this.foldable = foldable;
    }
}
