package com.instacart.shopper.api.analytics

import io.reactivex.rxjava3.core.Single

interface ISBatchDiagnostics {
    fun incrementEventCount()
    fun transitionScreenLaunch(screenLaunchDuration: Long)
    fun transitionAttempted()
    fun setCustomProperty(hasISVideo: Boolean?)
    /**
     * Emits the builder, enriched when the event is a batch diagnostics one.
     */
    fun tryAddAnalytics(dataBuilder: ISAnalyticsDataBuilderIFace): Single<ISAnalyticsDataBuilderIFace>
}
