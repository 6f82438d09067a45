/*
 * Hosts the change-zone map screen. During injection it builds the peak pay component from the
 * parent and the launching intent. It then creates one lifecycle observer holding the location
 * client, map presenter factory, view model factory and top nav factory.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.earnings.peak.pay.di.PeakPayComponent
import com.telvaren.mvi.ISViewModelFactory

class ChangeZoneMapActivity : BaseActivity<PeakPayComponent.Parent>() {

    lateinit var changeZoneLifecycleObserver: ChangeZoneMapLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: PeakPayComponent.Parent) {
        val component = parent
            .peakPayComponentFactory()
            .create(this, intent)

        changeZoneLifecycleObserver = ChangeZoneMapLifecycleObserver(
            activity = this,
            locationClient = component.locationClient(),
            zoneMapPresenterFactory = component.zoneMapPresenterFactory(),
            vmFactory = ISViewModelFactory(component.changeZoneMapVMProvider()),
            topNavFactory = component.topNavComposeVMFactory()
        )
    }

    /**
     * Needs inject to have run first, otherwise reading the lateinit field throws.
     */
    override fun lifecycleObserver(): LifecycleObserver = changeZoneLifecycleObserver
}
