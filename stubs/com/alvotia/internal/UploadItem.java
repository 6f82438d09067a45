// Stand-in for the device-signal SDK's queued upload: a list tag, the JSON to send, the time that
// orders the queue, and the time zone it was made in; with the id it is tracked by in a batch and its
// size in bytes.
package com.alvotia.internal;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadItem {
    public final String tag;
    public final String json;
    public final Long priority;
    public final String timeZoneId;
    public final String id = UUID.randomUUID().toString();

    public UploadItem(String tag, String json, Long priority, String timeZoneId) {
        this.tag = tag;
        this.json = json;
        this.priority = priority;
        this.timeZoneId = timeZoneId;
    }

    public int size() {
        return json == null ? 0 : json.getBytes(StandardCharsets.UTF_8).length;
    }

    public JSONObject toJson() throws JSONException {
        return json == null ? new JSONObject() : new JSONObject(json);
    }
}
