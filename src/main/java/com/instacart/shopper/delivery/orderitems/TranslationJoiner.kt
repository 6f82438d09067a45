/*
 * Turns one item list into a stream of screen content. The items' non-null special instructions go
 * to the translation repository. Every result of the download stream and then the observation
 * stream is mapped by TranslatedItemsMapper, which rebuilds the whole screen each time.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class TranslationJoiner(
    private val impl: GetDeliveryItemsImpl,
    private val eventConsumer: (DeliveryItemsEvent) -> Unit
) : Function<
    Triple<List<ISOrderItem>, String, Boolean>,
    Observable<DeliveryItemsContent>
    > {
    override fun apply(
        tuple: Triple<List<ISOrderItem>, String, Boolean>
    ): Observable<DeliveryItemsContent> {
        val (orderItems, customerName, hasMpiHackingEnabled) = tuple

        val messages = orderItems.mapNotNull { it.specialInstructions }

        val downloadTranslations = impl.translationRepo.downloadTranslation(messages, true)
        val observeTranslations = impl.translationRepo.observeTranslations(messages, true)

        // concat subscribes to observeTranslations only after downloadTranslations completes, so
        // download results come first.
        val translationUpdates = Observable.concat(downloadTranslations, observeTranslations)
        return translationUpdates.map(
            TranslatedItemsMapper(
                impl = impl,
                orderItems = orderItems,
                customerName = customerName,
                hasMpiHackingEnabled = hasMpiHackingEnabled,
                eventConsumer = eventConsumer
            )
        )
    }
}
