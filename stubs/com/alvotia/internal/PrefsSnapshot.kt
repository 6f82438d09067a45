// Stands in for the device-signal SDK's PrefsSnapshot: the last saved time, a count and the session
// list the SDK keeps in its own preferences. The short form (count, time) is the one read back from
// an older preferences file, which holds no sessions.
package com.alvotia.internal

class PrefsSnapshot(@JvmField val timestamp: Long, @JvmField val count: Int, @JvmField val sessions: List<*>?) {
    constructor(count: Int, timestamp: Long) : this(timestamp, count, null)
}
