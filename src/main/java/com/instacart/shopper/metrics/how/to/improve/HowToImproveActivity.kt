package com.instacart.shopper.metrics.how.to.improve

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import javax.inject.Inject

class HowToImproveActivity : BaseActivity<HowToImproveComponent.Parent>(), Trackable {

    @Inject
    lateinit var howToImproveLifecycleObserver: HowToImproveLifecycleObserver

    /**
     * Every screen event is tagged how_to_improve. screenName may be null.
     */
    override fun screenEvent(screenName: String?): AnalyticsEvent =
            AnalyticsEvent("how_to_improve", screenName)

    override fun lifecycleObserver(): LifecycleObserver = howToImproveLifecycleObserver

    /**
     * Fills howToImproveLifecycleObserver. Reading lifecycleObserver() before this runs throws,
     * since the field is lateinit.
     */
    override fun inject(savedInstanceState: Bundle?, parent: HowToImproveComponent.Parent) {
        parent.howToImproveComponent().inject(this)
    }
}
