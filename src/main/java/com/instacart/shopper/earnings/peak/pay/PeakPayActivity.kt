/*
 * Sets up the peak pay screen: inject takes the app component from the parent component's factory,
 * then builds a peak pay component from it, this activity and its intent. That component supplies
 * the view model factory for the lifecycle observer, along with a bar chart factory and a top
 * navigation view model factory from the app component. Screen events are built for analytics
 * under one fixed tag.
 */
package com.instacart.shopper.earnings.peak.pay

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.PeakPayComponent_621fb0a2Impl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.charts.bar.horizontal.HorizontalBarChartFactoryImpl
import com.instacart.shopper.earnings.peak.pay.di.PeakPayComponent
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class PeakPayActivity : BaseActivity<PeakPayComponent.Parent>(), Trackable {

    lateinit var peakPayLifecycleObserver: PeakPayLifecycleObserver

    /**
     * Reading the lateinit field before inject has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return peakPayLifecycleObserver
    }

    override fun inject(savedInstanceState: Bundle?,component: PeakPayComponent.Parent) {
        val factory = component.peakPayComponentFactory()
        val appComponent = factory.iSAppComponentImpl
        val peakPayComponent = PeakPayComponent_621fb0a2Impl(appComponent, this, intent)
        peakPayLifecycleObserver = PeakPayLifecycleObserver(
            this,
            HorizontalBarChartFactoryImpl(),
            intent,
            ISViewModelFactory(peakPayComponent.peakPayVMProvider),
            appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory,
        )

    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Every screen event is tagged "peak_pay"; screenName passes through.
        return AnalyticsEvent("peak_pay", screenName)
    }
}
