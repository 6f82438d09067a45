// Stand-in for the scanning SDK's tracker of capture results: the latest autofocus state, and the state it
// tracks while tracking is on.
package com.belritra.datacapture.core.internal.module.source.api2

internal class ResultTracker {
    var latestState: Int? = null

    var trackedState: Int? = null
        private set

    fun update(settings: CaptureRequestSettings, trackingEnabled: Boolean) {
        if (trackingEnabled) trackedState = latestState
    }
}
