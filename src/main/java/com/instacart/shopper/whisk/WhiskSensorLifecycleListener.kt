/*
 * Ties the accelerometer listener to the app lifecycle: in the foreground, each eligibility
 * emission registers or unregisters the sensor, and in the background observation stops and the
 * sensor is unregistered.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.common.AppLifecycle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class WhiskSensorLifecycleListener constructor(
    private val whiskSensorRegistrar: WhiskSensorRegistrar,
    private val whiskEligibilityChecker: WhiskEligibilityCheckerImpl
) : AppLifecycle.Listener {
    /**
     * Holds the foreground subscription; clear() keeps it reusable for the next onForeground.
     */
    private val disposables = CompositeDisposable()

    override fun onForeground() {
        whiskEligibilityChecker.observeIsWhiskEnabled().subscribeBy(
            onError = {
                logger.e(it, "Error observing eligibility")
            },
            onNext = { with(whiskSensorRegistrar) { if (it) register() else unregister() } }
        ).addTo(disposables)
    }

    override fun onBackground() {
        // Clearing first stops a late eligibility emission from registering the sensor again after
        // backgrounding.
        disposables.clear()
        whiskSensorRegistrar.unregister()
    }
}
