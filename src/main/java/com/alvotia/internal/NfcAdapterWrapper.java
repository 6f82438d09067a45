package com.alvotia.internal;

import android.content.Context;
import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * adapter is null on devices without NFC, and every method here handles that case.
 */
public final class NfcAdapterWrapper {
    public final NfcAdapter adapter;

    public NfcAdapterWrapper(Context context) {
        this.adapter = NfcAdapter.getDefaultAdapter(context);
    }

    /**
     * Returns three states: the adapter's answer, false when there is no adapter, and null when
     * the query threw.
     */
    public final Boolean isEnabled() {
        Boolean result;
        try {
            NfcAdapter adapterInstance = this.adapter;
            if (adapterInstance != null) {
                result = adapterInstance.isEnabled();
            } else {
                result = false;
            }
        } catch (Throwable enabledError) {
            result = null;
        }
        return result;
    }

    public final NfcAntennaLayout getAntennaInfo() {
        NfcAntennaLayout res = null;
        // Antenna info is only available from API level 34.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2)) {
            NfcAdapter adapterInstance = this.adapter;
            NfcAntennaInfo baseAntennaInfo = null;
            if (adapterInstance != null) {
                baseAntennaInfo = adapterInstance.getNfcAntennaInfo();
            }
            // A null antenna info gives a null layout, the same result as having no adapter or an
            // older API level.
            if (baseAntennaInfo != null) {
                List<AvailableNfcAntenna> antennaList = baseAntennaInfo.getAvailableNfcAntennas();
                // Presized to the antenna count, or to 10 when the count is unknown.
                ArrayList antennaPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(antennaList, 10));

                for (AvailableNfcAntenna antenna : antennaList) {
                    AntennaPosition point = new AntennaPosition(
                            antenna.getLocationX(),
                            antenna.getLocationY()
                    );
                    antennaPoints.add(point);
                }

                // The constructor takes height before width. Keep this order when changing either
                // side.
                res = new NfcAntennaLayout(
                        antennaPoints,
                        baseAntennaInfo.getDeviceHeight(),
                        baseAntennaInfo.getDeviceWidth(),
                        baseAntennaInfo.isDeviceFoldable()
                );
            }
        }

        return res;
    }
}
