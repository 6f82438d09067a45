/*
 * Exposes an injected AnalyticsApi as a public property and declares no other members.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.analytics.AnalyticsApi
import javax.inject.Inject

class BarcodeNormalizationAnalyticsImpl @Inject constructor(val analyticsApi: AnalyticsApi)
