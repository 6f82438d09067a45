/*
 * Holds the repositories and services the license scan flow relies on, and offers helpers built on
 * them. Analytics events are built from the scan context and the parsed ID data, then sent through
 * the analytics API. The two load methods return mappers rather than results. Each mapper holds
 * this use case so it can reach the transformer, and it runs only when a combining operator
 * applies it to a driver and a delivery source. The delivery lookup filters empty optionals out of
 * the repository stream.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.license.capture.scan.worker.LicenseScanWorkerApiImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

class LicenseScanUseCaseImpl(
    val driverRepo: ISDriverRepoApi,
    val batchRepo: ISBatchRepoApi,
    val deliveryRepo: OrderDeliveryApi,
    val licenseScanWorkerApi: LicenseScanWorkerApiImpl,
    val analyticsApi: ISAnalyticsApi,
    val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
    val orientationCompletedApi: OrientationCompletedApi,
    val omega: OmegaStateTransitioner,
    val transformer: LicenseScanTransformer
) {
    /**
     * A new LicenseScanAnalytics is built on each call. The data may be null and is passed to the
     * builder together with the parser flag taken from the context.
     */
    fun trackEvent(context: LicenseScanAnalyticsContext, version: String, data: IdentificationParsingData?) {
        val analytics = LicenseScanAnalytics(context, analyticsDataBuilderFactory)
        val builder: ISAnalyticsDataBuilderIFace = analytics.analyticsBuilder(version, data, context.useBelritraParser)
        analyticsApi.track(builder)
    }

    /** The screen-load result of the delivery flow, from the driver and the screen details. */
    fun loadDeliveryFlowData(event: LicenseScanEvent.ScreenLoad) =
        DeliveryFlowDataMapper<ISDriver, GetScreenDetailsResponse, LicenseScanResult.ScreenLoad>(this, event)

    /** The screen-load result of the runner flow, from the driver and the stored delivery. */
    fun loadRunnerFlowData(event: LicenseScanEvent.ScreenLoad) =
        RunnerFlowDataMapper<ISDriver, ISOrderDelivery, LicenseScanResult.ScreenLoad>(this, event)

    /** The stored delivery; an absent one emits nothing. */
    fun delivery(deliveryId: Long): Observable<ISOrderDelivery> =
        deliveryRepo.deliveryStream(deliveryId).flatMap(DeliveryMapNotNull<ISOptional<ISOrderDelivery>, ISOrderDelivery>())
}
