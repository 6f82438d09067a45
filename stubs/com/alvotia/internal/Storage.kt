// Stands in for the device-signal SDK's Storage: the SDK's stored state an upload reads, here the
// current session (none until one is set).
package com.alvotia.internal

open class Storage {
    class Sessions {
        @Volatile
        var session: SessionInfo? = null

        fun current(): SessionInfo? = session
    }

    @JvmField
    val sessions = Sessions()
}
