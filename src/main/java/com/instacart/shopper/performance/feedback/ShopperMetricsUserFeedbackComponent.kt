/*
 * Declares an empty component interface whose nested Parent contract exposes a method returning
 * ShopperMetricsUserFeedbackComponent_0b81e5b6Factory.
 */
package com.instacart.shopper.performance.feedback

import com.instacart.telvaren.v2.DaggerISAppComponent.ShopperMetricsUserFeedbackComponent_0b81e5b6Factory

interface ShopperMetricsUserFeedbackComponent {
    interface Parent {
        fun shopperMetricsUserFeedbackComponent(): ShopperMetricsUserFeedbackComponent_0b81e5b6Factory
    }
}
