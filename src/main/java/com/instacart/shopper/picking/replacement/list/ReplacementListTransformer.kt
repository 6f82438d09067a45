/*
 * Holds the batch, delivery and order-item ids and the analytics API for the replacement list. It
 * turns a translation result into a clickable text spec, and each click on that spec is sent to
 * the caller as a TranslationTextClicked event. A null originalText goes to the spec builder as
 * null, but the event receives it as an empty string.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class ReplacementListTransformer(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    val analyticsApi: AnalyticsApi
) {

    // The spec for the item's translated instructions; a click on it comes back as an event
    fun transformTranslationResult(
        translationResult: TranslationRepo.TranslationResult,
        originalText: String?,
        onEvent: (ReplacementListEvent) -> Unit
    ): TranslatedTextSpec? = translationResult.toTranslationSpec(originalText, null) { spec ->
        onEvent(ReplacementListEvent.TranslationTextClicked(spec, originalText.orEmpty()))
    }
}
