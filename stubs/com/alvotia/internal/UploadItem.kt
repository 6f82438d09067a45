// Stand-in for the device-signal SDK's queued upload: a list tag, the JSON to send, the time that
// orders the queue, and the time zone it was made in.
package com.alvotia.internal

class UploadItem(
    @JvmField val tag: String,
    @JvmField val json: String,
    @JvmField val priority: Long,
    @JvmField val timeZoneId: String,
)
