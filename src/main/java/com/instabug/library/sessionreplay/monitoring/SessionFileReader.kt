package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileOperation

internal class SessionFileReader : FileOperation {
    /**
     * Input must be a MonitoringSession; anything else throws ClassCastException.
     */
    override fun invoke(input: Any): Any {
        val session = input as MonitoringSession
        return session.read()
    }
}
