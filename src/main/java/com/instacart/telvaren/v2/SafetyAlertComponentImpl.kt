package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.safety.alert.SafetyAlertActivity
import com.instacart.shopper.safety.alert.SafetyAlertMapTranslator
import com.instacart.shopper.safety.alert.SafetyAlertSectionTranslator
import com.instacart.shopper.safety.alert.SafetyAlertVM
import com.instacart.shopper.safety.alert.data.SafetyAlertApiImpl
import com.instacart.shopper.safety.alert.view.StoreImageLoader

import dagger.internal.Provider

import instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsServiceApi

/**
 * Scope for one safety alert screen. Every SafetyAlertVM built here shares its activity and
 * incidentTrackingId.
 */
class SafetyAlertComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val activity: SafetyAlertActivity,
    val incidentTrackingId: String,
) {
    /**
     * Created with T = Any, so callers cast the result of get() themselves.
     */
    val safetyAlertVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val safetyAlertComponentImpl: SafetyAlertComponentImpl,
    ) : Provider<T> {
        // Each call builds a new view model and a new SafetyAlertApiImpl; nothing is cached
        // between calls. The RPC service stub is created with an empty options map.
        @Suppress("UNCHECKED_CAST")
        override fun `get`(): T = SafetyAlertVM(
            safetyAlertComponentImpl.incidentTrackingId,
            SafetyAlertApiImpl(
                safetyAlertComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                    .create(SafetyIncidentsServiceApi::class.java, emptyMap()),
                safetyAlertComponentImpl.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                safetyAlertComponentImpl.iSAppComponentImpl.iSTrueTimeImpl(),
                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            ),
            SafetyAlertSectionTranslator(),
            SafetyAlertMapTranslator(),
            StoreImageLoader(safetyAlertComponentImpl.activity),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
        ) as T
    }
}
