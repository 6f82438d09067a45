// Stand-in for the device-signal SDK's queued upload: a list tag, the JSON to send, the time that
// orders the queue, and the time zone it was made in.
package com.alvotia.internal;

public final class UploadItem {
    public final String tag;
    public final String json;
    public final Long priority;
    public final String timeZoneId;

    public UploadItem(String tag, String json, Long priority, String timeZoneId) {
        this.tag = tag;
        this.json = json;
        this.priority = priority;
        this.timeZoneId = timeZoneId;
    }
}
