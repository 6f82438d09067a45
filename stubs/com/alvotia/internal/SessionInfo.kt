// Stands in for the device-signal SDK's SessionInfo: the current session's account id (null before
// the app sets one) and id.
package com.alvotia.internal

class SessionInfo(@JvmField val accountId: Long?, @JvmField val sessionId: String?) {
    /**
     * The full record SessionTracker builds for a new session, all its fields in the SDK's order; the
     * 37th is the session id. This copy keeps the session id and every field as given.
     */
    constructor(vararg fields: Any?) : this(null, fields.getOrNull(36) as String?) {
        this.fields = fields.toList()
    }

    var fields: List<Any?> = emptyList()
        private set
}
