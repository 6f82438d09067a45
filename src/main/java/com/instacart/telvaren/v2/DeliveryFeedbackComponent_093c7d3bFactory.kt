package com.instacart.telvaren.v2

import com.stripe.android.link.analytics.LinkAnalyticsHelper
import com.stripe.android.link.analytics.LinkEventsReporter
import com.stripe.android.link.injection.LinkAnalyticsComponent

import dagger.internal.Provider

class `DaggerISAppComponent$DeliveryFeedbackComponent_093c7d3bFactory` : LinkAnalyticsComponent {
    // Holds the provider of the events reporter despite its name
    @JvmField
    var iSAppComponentImpl: Any? = null

    /**
     * Each call builds a new helper. If the field is null or is not a Provider, the cast throws
     * instead of returning.
     */
    override fun getLinkAnalyticsHelper(): LinkAnalyticsHelper {
        return LinkAnalyticsHelper((iSAppComponentImpl as Provider<*>).get() as LinkEventsReporter)
    }

}
