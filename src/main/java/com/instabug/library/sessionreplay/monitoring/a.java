/*
 * Turns an m monitoring record into a JSONObject. The public `map` delegates to `map0` and
 * rethrows any JSONException as an unchecked IllegalStateException. `map0` first builds a "dd"
 * array that names each drop cause whose counter is positive or whose flag is true. It then writes
 * four counts, their sum, the "st" value, three raw drop counters and the error strings.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a implements Mapper<m, Object> {

    /**
     * Maps {@link m} to JSON Object
     *
     * @param object the object to be mapped.
     * @return the mapped JSON object
     * @throws JSONException e
     */
    @Override
    public final Object map(m object) {
        try {
            return map0(object);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object map0(m object) throws JSONException {
        m obj = object;
        JSONObject result = new JSONObject();
        JSONArray drops = new JSONArray();

        // A counter of zero or below becomes null, so its cause is not named: e() = 3 adds
        // "Sampling", while e() = 0 adds nothing.
        Long finalSamplingDetails = obj.e() > 0 ? obj.e() : null;
        if (finalSamplingDetails != null) {
            drops.put("Sampling");
        }

        Long finalSessionStorageViolationDropsV2 = obj.j() > 0 ? obj.j() : null;
        if (finalSessionStorageViolationDropsV2 != null) {
            drops.put("SessionSize");
        }

        // A false flag becomes null, so only a true flag adds its cause name.
        Boolean finalAggregateStorageViolation = obj.a() ? obj.a() : null;
        if (finalAggregateStorageViolation != null) {
            drops.put("DiskSize");
        }

        Long finalScreenshotsStorageViolationDropsV2 = obj.h() > 0 ? obj.h() : null;
        if (finalScreenshotsStorageViolationDropsV2 != null) {
            drops.put("ScreenshotsSize");
        }

        Boolean finalSdkSampled = obj.l() ? obj.l() : null;
        if (finalSdkSampled != null) {
            drops.put("SDKSampled");
        }

        // When no cause qualified, "dd" is left out entirely instead of being written as an empty
        // array.
        if (drops.length() == 0) {
            drops = null;
        }
        if (drops != null) {
            result.put("dd", drops);
        }

        result.put("il", obj.c());
        result.put("nl", obj.d());
        result.put("ul", obj.k());
        result.put("sml", obj.g());
        // The total is the sum of the four counts written above, so counts of 2, 5, 1 and 0 give
        // "t" = 8.
        result.put("t", obj.c() + obj.d() + obj.k() + obj.g());

        result.put("st", obj.f());

        // The raw drop counters are always written, even when they are zero and their names were
        // left out of "dd".
        result.put("s", obj.e());
        result.put("ss", obj.j());
        result.put("sss", obj.h());

        result.put("e", new JSONArray(obj.b()));

        return result;
    }
}
