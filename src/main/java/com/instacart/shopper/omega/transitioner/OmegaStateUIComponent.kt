/*
 * Exposes the intent provider and analytics used by the loading fragment. A host component
 * implements Parent to hand this component out.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.navigation.DefaultIntentProvider

interface OmegaStateUIComponent {
    fun intentProvider(): DefaultIntentProvider
    fun analyticsApi(): AnalyticsApi
    interface Parent { fun omegaStateUIComponent(): OmegaStateUIComponent }
}
