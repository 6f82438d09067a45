/*
 * Holds an AnalyticsApi as a public property and declares no other members.
 */
package com.instacart.shopper.diagnostic.tool

import com.instacart.shopper.analytics.AnalyticsApi

class DiagnosticToolAnalyticsImpl(
    val analyticsApi: AnalyticsApi
)
