/*
 * Turns each translation result for the item instructions into zero or one TranslatedTextSpec, for
 * use in a flatMap. A successful result is first reported to analytics with the batch, delivery
 * and order item ids. The result is then converted, with the instructions as fallback text and a
 * render callback whose events reach processInput.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a translation result to a translated text spec, tracking successful translations.
 */
internal class ItemDetailsVMObserveOngoingTranslationsMapNotNull1(
    private val vm: ItemDetailsVM,
    private val instructionsText: String,
) : Function<TranslationRepo.TranslationResult, Observable<TranslatedTextSpec>> {

    override fun apply(result: TranslationRepo.TranslationResult): Observable<TranslatedTextSpec> {
        // Only Success results are tracked; other results still go on to conversion.
        if (result is TranslationRepo.TranslationResult.Success) {
            vm.itemDetailAnalytics.analyticsApi.trackTranslationAppeared(
                vm.batchId.value,
                vm.deliveryId,
                vm.itemDetailAnalytics.shopperOrderItemId,
                "item_details",
                msgType = TranslationMsgType.ORDER_ITEM,
            )
        }
        val dispatch = ItemDetailsVMObserveOngoingTranslations11(vm)
        val translationSpec = result.toTranslationSpec(
            instructionsOrFallbackText = instructionsText,
            customItemName = null,
            renderTextCallback = vm.transformer.transformTranslationResult(dispatch, instructionsText),
        )
        // A null spec becomes an empty Observable, so the flatMap drops that result instead of
        // emitting null.
        return translationSpec?.let { Observable.just(it) } ?: Observable.empty<TranslatedTextSpec>()
    }
}
