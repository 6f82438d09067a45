package com.instacart.shopper.api.analytics

import io.reactivex.rxjava3.core.Single

interface ISBatchDiagnostics {
    fun incrementEventCount()
    fun transitionScreenLaunch(screenLaunchDuration: Long)
    fun transitionAttempted()
    fun setCustomProperty(hasISVideo: Boolean?)
    /**
     * The returned Single itself may be null, so check it before subscribing.
     */
    fun tryAddAnalytics(dataBuilder: ISAnalyticsDataBuilderIFace?): Single<ISAnalyticsDataBuilderIFace?>?
}
