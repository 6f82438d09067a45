/*
 * Hosts the removed ratings screen. inject builds the lifecycle observer from the app component's
 * providers, and lifecycleObserver hands that observer back. inject must therefore run before
 * lifecycleObserver is called, or reading the lateinit field throws.
 */
package com.instacart.shopper.metrics.removed.ratings

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class RemovedRatingsActivity : BaseActivity<RemovedRatingsComponent.Parent>(), Trackable {

    lateinit var removedRatingsLifecycleObserver: RemovedRatingsLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, component: RemovedRatingsComponent.Parent) {
        // Casts to the concrete app component to reach its providers; any other implementation
        // makes this cast throw.
        val appComponent = component.removedRatingsComponent().iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        // The view model factory calls this provider to create RemovedRatingsVM from the app
        // component.
        val provider = DaggerISAppComponent.RemovedRatingsComponentImpl.SwitchingProvider<RemovedRatingsVM>(appComponent)
        removedRatingsLifecycleObserver = RemovedRatingsLifecycleObserver(
            this,
            appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory,
            appComponent.intentProvider(),
            ISViewModelFactory(provider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return removedRatingsLifecycleObserver
    }

    override fun screenEvent(contextUuid: String): AnalyticsEvent {
        return AnalyticsEvent("removed_ratings", contextUuid)
    }
}
