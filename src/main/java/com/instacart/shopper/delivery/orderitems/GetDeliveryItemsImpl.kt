/*
 * Holds the per-delivery inputs and services, and fetchData wires them into one Rx pipeline. The
 * delivery lookup and the MPI hacking flag are zipped, LocalOrItemsFetcher picks cached or remote
 * items, and TranslationJoiner turns each translation result into screen content.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.omega.transitioner.BatchId
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.order_items.v1.OrderItemsServiceApi
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every field is read by this package's extension functions and mapper classes. customerName is
 * the name paired with items fetched from the service; cached items use the delivery's own first
 * name.
 */
class GetDeliveryItemsImpl(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("customer_name") val customerName: String,
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: OrderItemsServiceApi,
    val deliveryRepo: OrderDeliveryApi,
    val transformer: DeliveryItemTransformer,
    val translationRepo: TranslationRepoImpl,
    val analyticsApi: AnalyticsApi,
    val condensedModeHelper: CondensedModeHelper
)

/**
 * The screen content: the delivery's cached items (or the service's) with the screen's MPI hacking
 * flag, rebuilt on each translation result. Clicks on a translation go to eventConsumer.
 */
internal fun GetDeliveryItemsImpl.fetchData(eventConsumer: (DeliveryItemsEvent) -> Unit): Observable<DeliveryItemsContent> =
    Observable.zip(
        deliveryRepo.deliveryOnce(deliveryId).toObservable(),
        condensedModeHelper.omega.stateRpcData<GetScreenDetailsResponse>().take(1)
            .flatMap(CondensedModeHelper.MpiHackingEnabledMapper()),
        ZipOptionalAndFlag()
    )
        .flatMap(LocalOrItemsFetcher(this))
        .switchMap(TranslationJoiner(this, eventConsumer))
