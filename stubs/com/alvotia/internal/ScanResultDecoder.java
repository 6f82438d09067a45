// Stand-in for the device-signal SDK's ScanResultDecoder: reads one Wi-Fi scan entry back from the
// JSON that ScanResultEncoder wrote.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultDecoder implements Function1<JSONObject, WifiScanEntry> {
    public static final ScanResultDecoder INSTANCE = new ScanResultDecoder();

    @Override
    public WifiScanEntry invoke(JSONObject json) {
        try {
            return new WifiScanEntry(
                    json.isNull("bssid") ? null : json.getString("bssid"),
                    json.isNull("ssid") ? null : json.getString("ssid"),
                    json.getInt("level"),
                    json.getBoolean("connected"),
                    json.isNull("timestamp") ? null : json.getLong("timestamp"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
