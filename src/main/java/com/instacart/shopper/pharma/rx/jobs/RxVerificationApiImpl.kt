/*
 * Turns a delivery ID into an enqueued verification job. It reads the delivery's client settings
 * once and hands them to UploadVerificationMapper. The mapper adds the job to baseJobQueue, which
 * is public so the mapper can reach it. The unchecked cast takes it for granted that the
 * repository's Single emits OrderDeliveryClientSettings.
 */
package com.instacart.shopper.pharma.rx.jobs

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.pharma.rx.PharmaRxApi
import com.telvaren.jobs.BaseJob
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.telvaren.jobs.JobQueue

class RxVerificationApiImpl(
    val deliveryRepo: OrderDeliveryApi,
    val baseJobQueue: JobQueue<BaseJob>,
    val pharmaApi: PharmaRxApi,
) {

    /**
     * Reads the delivery's client settings once and enqueues a VerificationJob from them.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadVerification(deliveryId: Long, requireSignature: Boolean): Completable =
        (deliveryRepo.deliveryClientSettingsOnce(deliveryId) as Single<OrderDeliveryClientSettings>)
            .flatMapCompletable(UploadVerificationMapper(this, deliveryId, requireSignature))
}
