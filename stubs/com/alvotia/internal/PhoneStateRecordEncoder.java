// Stand-in for the device-signal SDK's PhoneStateRecordEncoder: writes one phone-state record as JSON.
// The SDK's JSON keys are hidden; these are placeholders made from the field names.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneStateRecordEncoder implements Function1<PhoneStateRecord, JSONObject> {
    public static final PhoneStateRecordEncoder INSTANCE = new PhoneStateRecordEncoder();

    @Override
    public JSONObject invoke(PhoneStateRecord record) {
        try {
            return new JSONObject().put("code", record.code).put("timestamp", record.timestamp)
                    .put("identityId", record.identityId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
