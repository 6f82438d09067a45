/*
 * Holds an AnalyticsApi as a public read-only property and adds no behavior of its own.
 */
package com.instacart.shopper.settings.impl

import com.instacart.shopper.analytics.AnalyticsApi

class SettingsAnalyticsImpl(val analytics: AnalyticsApi)
