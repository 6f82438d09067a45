// Stand-in for the scanning SDK's session start step on the capture holder: keeps when the session started.
package com.belritra.datacapture.core.internal.module.source.api2

internal class SessionStartAction(private val timestamp: Long) : (DefaultCaptureHolder) -> Unit {
    override fun invoke(holder: DefaultCaptureHolder) {
        holder.sessionStartTimestamp = timestamp
    }
}
