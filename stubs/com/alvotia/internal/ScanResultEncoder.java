// Stand-in for the device-signal SDK's ScanResultEncoder: writes one Wi-Fi scan entry as JSON. The
// SDK's JSON keys are hidden; these are placeholders made from the field names.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultEncoder implements Function1<WifiScanEntry, JSONObject> {
    public static final ScanResultEncoder INSTANCE = new ScanResultEncoder();

    @Override
    public JSONObject invoke(WifiScanEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("bssid", entry.bssid);
            json.put("ssid", entry.ssid);
            json.put("level", entry.level);
            json.put("connected", entry.connected);
            json.put("timestamp", entry.timestamp);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
