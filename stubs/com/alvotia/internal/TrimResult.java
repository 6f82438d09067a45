// Stand-in for the device-signal SDK's TrimResult: a record's JSON after PayloadTrimmer, how it was
// trimmed, its length in characters, and its length before trimming (null when nothing was trimmed).
package com.alvotia.internal;

import org.json.JSONObject;

public final class TrimResult {
    public final JSONObject json;
    public final TrimStep step;
    public final int length;
    public final Integer originalLength;

    public TrimResult(JSONObject json, TrimStep step, int length, Integer originalLength) {
        this.json = json;
        this.step = step;
        this.length = length;
        this.originalLength = originalLength;
    }
}
