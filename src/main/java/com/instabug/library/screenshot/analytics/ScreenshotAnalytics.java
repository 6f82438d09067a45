/*
 * Counters for screenshot captures, drops and error codes, which ScreenShotAnalyticsMapper reads
 * into the JSON shape shown below.
 */
package com.instabug.library.screenshot.analytics;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScreenshotAnalytics {
    /**
     * {
     * "stc": 120, //Screenshot taken count
     * "sdc": 300, //Screenshot dropped count
     * "e" : {"404" : 90, "100" : 5}
     * }
     */

    public final AtomicInteger _screenShotCaptureCount;
    public final AtomicInteger _screenShotDroppedCount;
    /**
     * Maps each error code string to its occurrence count, kept in insertion order.
     */
    public final LinkedHashMap<String, AtomicInteger> _capturedErrorCodes;


    /**
     * Starts both counts at zero with no error codes.
     */
    public ScreenshotAnalytics() {
        this(
                new AtomicInteger(0),
                new AtomicInteger(0),
                new LinkedHashMap<>()
        );
    }

    /**
     * Stores the given counters by reference, so a caller can pass in existing ones.
     */
    public ScreenshotAnalytics(AtomicInteger _screenShotCaptureCount, AtomicInteger _screenShotDroppedCount, LinkedHashMap<String, AtomicInteger> _capturedErrorCodes) {
        this._screenShotCaptureCount = _screenShotCaptureCount;
        this._screenShotDroppedCount = _screenShotDroppedCount;
        this._capturedErrorCodes = _capturedErrorCodes;
    }
}
