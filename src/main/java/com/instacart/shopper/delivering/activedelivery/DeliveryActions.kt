/*
 * Bundles a batch id, an injected delivery id and the APIs that active-delivery code calls, so
 * they can be passed as one object. DeliveryCompletionSupplier reads the delivery id, the
 * geofence, identification, Rx verification and Omega members from it.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl
import com.instacart.shopper.delivering.state.rpc.notdelivered.NotDeliveredReasonApiImpl
import com.instacart.shopper.geofence.GeofenceApi
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.pharma.rx.jobs.RxVerificationApiImpl

import javax.inject.Named

class DeliveryActions(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val batchNudgeWorkerApi: BatchNudgeWorkerApiImpl,
    val rxVerificationApi: RxVerificationApiImpl,
    val omega: OmegaStateTransitioner,
    val analyticsApi: AnalyticsApi,
    val geofenceApi : GeofenceApi,
    val activeDeliveryIdentification: ActiveDeliveryIdentification,
    val notDeliveredReasonApi: NotDeliveredReasonApiImpl,
) {
}
