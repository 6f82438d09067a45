/*
 * Copies a Data with a new translation result and, on success, logs an analytics event for each
 * order item whose instructions have a translation. Items are matched by the hash of their
 * instruction text, so every item sharing identical instructions is tracked.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.orderitem.consolidatedInstructionsHtml
import com.instacart.shopper.data.translation.hashText
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.shopping.list.ShoppingListItemsApiImpl.Data
import io.reactivex.rxjava3.functions.Function

class TranslationResultMapper(
    private val impl: ShoppingListItemsApiImpl,
    private val data: Data
) : Function<TranslationRepo.TranslationResult, Data> {

    override fun apply(result: TranslationRepo.TranslationResult): Data {
        // Other result types skip tracking but still replace the stored result below.
        if (result is TranslationRepo.TranslationResult.Success) {
            val translations = result.translations
            data.batch.orderDeliveries.forEach { d ->
                d.orderItems.forEach { oi ->
                    if (oi.consolidatedInstructionsHtml.isNotBlankNorNull()
                        && translations.containsKey(oi.consolidatedInstructionsHtml.hashText())
                    ) {
                        // This runs on each Success passed in, so when the observing stream emits
                        // repeatedly, matching items are tracked again every time.
                        impl.analyticsApi.trackTranslationAppeared(
                            topicId = data.batch.id,
                            conversationId = d.id,
                            messageId = oi.id,
                            languageCode = "shopping_list",
                            msgType = TranslationMsgType.ORDER_ITEM
                        )
                    }
                }
            }
        }

        // Every field except translationResult is carried over unchanged from the captured data.
        return Data(
            batch = data.batch,
            seenLCEMessage = data.seenLCEMessage,
            currentPickingDeliveries = data.currentPickingDeliveries,
            selectedFilter = data.selectedFilter,
            shoppingMode = data.shoppingMode,
            metaWithPicking = data.metaWithPicking,
            rpcData = data.rpcData,
            showAddOnItemToolTip = data.showAddOnItemToolTip,
            translationResult = result
        )
    }
}
