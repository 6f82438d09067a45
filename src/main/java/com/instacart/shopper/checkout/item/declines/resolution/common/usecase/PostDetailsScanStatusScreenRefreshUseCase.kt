/*
 * Polls checkout cards and emits the payment bypass card, converted to an ISTrackingCard, only
 * when its scan attempt differs from the one on screen. The success and error loggers count
 * metrics through this use case's public clientMonitoring field.
 */
package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.data.rpc.toISTrackingCard
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import io.reactivex.rxjava3.core.Observable

class PostDetailsScanStatusScreenRefreshUseCase(
    val checkoutStatusApi: CheckoutStatusApiImpl,
    val idsTransformer: IdsTransformerImpl,
    val clientMonitoring: ClientMonitoringApi
) {

    /**
     * Polls the checkout status and emits the payment bypass card whenever its scan attempt is
     * another than the one the screen shows.
     */
    operator fun invoke(batchId: Long, orderDeliveryId: Long, scanAttemptId: String?): Observable<ScreenRefreshResult> {
        // With a null scanAttemptId, cards lacking a scan status message or attempt id are dropped
        // and all others pass.
        return checkoutStatusApi.pollForCards(batchId, orderDeliveryId)
            .flatMapMaybe(FindPaymentBypassCard(this))
            .map { card -> ScreenRefreshResult(card.toISTrackingCard(idsTransformer, null)) }
            .filter { result -> result.trackingCard.scanStatusMessage?.scanAttemptId != scanAttemptId }
            .doOnNext(LogScreenRefreshSuccess(this))
            .doOnError(LogScreenRefreshError(this))
    }
}
