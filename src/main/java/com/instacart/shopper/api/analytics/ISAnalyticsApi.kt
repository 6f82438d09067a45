/*
 * Tracking contract whose overloads take a bare name, three strings or a data builder, plus
 * conversion-event and app-launch tracking.
 */
package com.instacart.shopper.api.analytics

import android.os.Bundle

interface ISAnalyticsApi {
    fun trackConversionEvent(event: ISConversionEvent, extras: Bundle?)
    fun track(name: String)
    fun track(key: String, event: String, properties: String)
    fun track(builder: ISAnalyticsDataBuilderIFace)
    fun trackAppLaunch()
}
