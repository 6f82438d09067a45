package com.instacart.shopper.device.status.manager

import com.instacart.shopper.common.UserLogoutCallback

import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleLatest

/**
 * Also receives user logout callbacks; both provide methods may return null.
 */
interface DeviceStatusObservable : UserLogoutCallback {
    fun provideEyebrowTitle(): String?

    fun provideDevicePageDelay(): String?

    fun provideCurrentStatusAsync(): ObservableThrottleLatest<*>
}
