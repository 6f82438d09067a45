package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import com.instacart.shopper.checkout.item.declines.resolution.common.data.CheckoutItemDeclinesScreenRpcRequester
import com.instacart.shopper.checkout.paymentBypassCard
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.rpc.toISTrackingCard
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.telvaren.v2.model.ISTrackingCard
import io.reactivex.rxjava3.core.Single

/**
 * Loads the item-declines screen: the screen details of the order delivery, with its payment
 * bypass card from the checkout status.
 */
class GetCheckoutItemDeclinesScreenDetailsImpl(
    val requester: CheckoutItemDeclinesScreenRpcRequester,
    val checkoutStatusApi: CheckoutStatusApiImpl,
    val idsTransformer: IdsTransformerImpl,
    val clientMonitoring: ClientMonitoringApi,
) {

    operator fun invoke(batchId: Long, orderDeliveryId: Long): Single<GetCheckoutItemDeclinesResult> {
        val cards = checkoutStatusApi.pollForCards(batchId, orderDeliveryId).firstOrError()
        return Single.zip(requester.getScreenDetails(batchId, orderDeliveryId), cards) { response, trackingCards ->
            // The step messages carry no fields in this tree, so no step model is built from them.
            val model = CheckoutItemDeclinesServiceModel(
                title = response.title?.toRichTextSpec(idsTransformer, null),
                topImageUrl = response.top_image_url,
                batchRank = response.batch_rank,
                steps = emptyList(),
                paymentStatusCard = trackingCards.paymentBypassCard()?.toISTrackingCard(idsTransformer, null) ?: ISTrackingCard(),
            )
            GetCheckoutItemDeclinesResult.Success(model) as GetCheckoutItemDeclinesResult
        }
            .onErrorReturn { throwable -> GetCheckoutItemDeclinesResult.Failure(throwable) }
    }
}
