package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a implements Mapper {

    /**
     * Maps {@link m} to JSON Object
     *
     * @param object the object to be mapped.
     * @return the mapped JSON object
     * @throws JSONException e
     */
    @Override
    public final Object map(Object object) throws JSONException {
        m obj = (m) object;
        JSONObject result = new JSONObject();
        JSONArray drops = new JSONArray();

        // A drop reason is listed only when its counter is positive or its flag is true, so zero
        // or negative counts add nothing.
        Long finalSamplingDetails = obj.g > 0 ? obj.g : null;
        if (finalSamplingDetails != null) {
            drops.put("Sampling");
        }

        Long finalSessionStorageViolationDropsV2 = obj.h > 0 ? obj.h : null;
        if (finalSessionStorageViolationDropsV2 != null) {
            drops.put("SessionSize");
        }

        Boolean finalAggregateStorageViolation = obj.j ? obj.j : null;
        if (finalAggregateStorageViolation != null) {
            drops.put("DiskSize");
        }

        Long finalScreenshotsStorageViolationDropsV2 = obj.i > 0 ? obj.i : null;
        if (finalScreenshotsStorageViolationDropsV2 != null) {
            drops.put("ScreenshotsSize");
        }

        Boolean finalSdkSampled = obj.l ? obj.l : null;
        if (finalSdkSampled != null) {
            drops.put("SDKSampled");
        }

        // With no drop reasons the "dd" key is left out entirely, not written as an empty array.
        if (drops.length() == 0) {
            drops = null;
        }
        if (drops != null) {
            result.put("dd", drops);
        }

        result.put("il", obj.b);
        result.put("nl", obj.c);
        result.put("ul", obj.d);
        result.put("sml", obj.e);
        // Sum of the four counts: for example 3, 2, 5 and 1 give "t" 11.
        result.put("t", obj.b + obj.c + obj.d + obj.e);

        result.put("st", obj.f);

        // Raw counters are always written, even when zero, unlike the conditional "dd" entries.
        result.put("s", obj.g);
        result.put("ss", obj.h);
        result.put("sss", obj.i);

        result.put("e", new JSONArray(obj.k));

        return result;
    }
}
