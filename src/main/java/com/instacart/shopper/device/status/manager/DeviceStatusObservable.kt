/*
 * Declares a device status source: an optional eyebrow title, an optional page-delay string and an
 * Observable of status lists, plus user-logout callbacks.
 */
package com.instacart.shopper.device.status.manager

import io.reactivex.rxjava3.core.Observable

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus


interface DeviceStatusObservable : UserLogoutCallback {
    fun provideEyebrowTitle(): String?

    fun provideDevicePageDelay(): String?

    fun provideCurrentStatusAsync(): Observable<List<DeviceStatus>>
}
