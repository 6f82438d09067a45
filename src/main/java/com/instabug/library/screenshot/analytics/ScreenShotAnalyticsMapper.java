/*
 * Turns a ScreenshotAnalytics into a JSONObject with the capture count under "stc", the dropped
 * count under "sdc" and the error-code counters nested under "e".
 */
package com.instabug.library.screenshot.analytics;

import com.instabug.library.map.Mapper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenShotAnalyticsMapper implements Mapper {
    @Override
    public Object map(Object input) {
        // Any other input type fails here with ClassCastException.
        ScreenshotAnalytics analytics = (ScreenshotAnalytics) input;

        JSONObject jsonObject = new JSONObject();
        try {
        jsonObject.put("stc", analytics._screenShotCaptureCount.get());
        jsonObject.put("sdc", analytics._screenShotDroppedCount.get());
        JSONObject errorsJsonObject = new JSONObject();
        // Error codes come out in the map's insertion order.
        for (Map.Entry<String, AtomicInteger> entry : analytics._capturedErrorCodes.entrySet()) {
            errorsJsonObject.put(entry.getKey(), entry.getValue());
        }
        jsonObject.put("e", errorsJsonObject);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked because map declares no checked exceptions.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }
}
