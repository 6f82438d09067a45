package com.instacart.shopper.batch.acceptance.queued

import com.instacart.shopper.common.ISOptional
import instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import javax.inject.Inject

/**
 * Sends the queued-batch offer, accept and decline calls to the queued batch service on
 * ioDispatcher; each call is made on subscription.
 */
class QueuedBatchApiImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val service: QueuedBatchServiceApi,
) : QueuedBatchApi {

    /**
     * Empty when the service confirms the accept without a confirmation to show.
     */
    fun accept(batchId: Long): Single<ISOptional<QueuedBatchApi.AcceptResponse>> =
        rxSingle(ioDispatcher) {
            val confirmation = service.Accept(AcceptRequest(batch_id = batchId)).accept_confirmation
            ISOptional(confirmation?.let {
                QueuedBatchApi.AcceptResponse(
                    title = it.title,
                    description = it.description,
                    buttonLabel = it.button_label,
                    imageUrl = it.image_url,
                )
            })
        }

    fun getOffer(batchId: Long): Single<ISOptional<QueuedOffer>> =
        rxSingle(ioDispatcher) {
            ISOptional(service.GetOffer(GetOfferRequest(batch_id = batchId)).queued_offer)
        }

    /**
     * An expired offer is declined as such; any other decline is the shopper's. fromNotification
     * is true when the decline comes from the offer's notification action.
     */
    @Suppress("UNUSED_PARAMETER")
    fun decline(expired: Boolean, fromNotification: Boolean, batchId: Long): Completable =
        rxCompletable(ioDispatcher) {
            service.Decline(
                DeclineRequest(
                    batch_id = batchId,
                    type = if (expired) DeclineRequest.Type.TYPE_EXPIRE else DeclineRequest.Type.TYPE_USER,
                )
            )
        }
}
