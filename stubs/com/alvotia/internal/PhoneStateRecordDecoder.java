// Stand-in for the device-signal SDK's PhoneStateRecordDecoder: reads one phone-state record back from
// the JSON that PhoneStateRecordEncoder wrote.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneStateRecordDecoder implements Function1<JSONObject, PhoneStateRecord> {
    public static final PhoneStateRecordDecoder INSTANCE = new PhoneStateRecordDecoder();

    @Override
    public PhoneStateRecord invoke(JSONObject json) {
        try {
            return new PhoneStateRecord(json.getInt("code"), json.getLong("timestamp"),
                    json.isNull("identityId") ? null : json.getString("identityId"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
