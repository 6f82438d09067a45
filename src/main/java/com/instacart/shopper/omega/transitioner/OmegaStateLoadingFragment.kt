/*
 * Renders a Compose loading screen that enables freezing about five seconds after the timer is
 * subscribed, with a scaffold action that opens the health dashboard. inject copies intentProvider
 * and analyticsApi from the parent's UI component into lateinit fields, so it has to run before
 * the scaffold action reads intentProvider.
 */
package com.instacart.shopper.omega.transitioner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OmegaStateLoadingFragment : BaseFragment<OmegaStateUIComponent.Parent>() {
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var analyticsApi: AnalyticsApi
    override fun inject(bundle: Bundle?, component: OmegaStateUIComponent.Parent) {
        component.omegaStateUIComponent().let {
            intentProvider = it.intentProvider()
            analyticsApi = it.analyticsApi()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ShopperComposeView(requireContext()).apply {
        setContent {
            // Single.timer emits 0 after five seconds on the computation scheduler. Until then the
            // state holds -1, so enableFreeze reads false, and it turns true once 0 arrives.
            val enableFreeze: Boolean = Single.timer(5, TimeUnit.SECONDS, Schedulers.computation()).subscribeAsState(-1L).value > -1
            OmegaScaffold(enableFreeze) {
                startActivity(intentProvider.intentFor(Route.App.HealthDashboard()))
            }
        }
    }
}
