/*
 * Turns one loaded ItemDetailsData into the stream of results for the details screen. It first
 * chooses a row builder on the view model's shared uiDataHelper. Then it either emits the data
 * with no translation or downloads a translation of the item's consolidated instructions, and
 * passes the result through CheckShowOrderAheadSheetMapper. When instructions exist, a second
 * stream watches for later translation updates and rebuilds the info rows. Both streams are merged
 * into the one returned Observable.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.getConsolidatedInstructionsHtml
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Handles Observable-returning logic (translation download + RxJava merge operators).
 */
internal class ItemDetailsVMLoadItemDetailsData1(
    private val vm: ItemDetailsVM,
) : Function<ItemDetailsData, Observable<ItemDetailsResult>> {

    override fun apply(data: ItemDetailsData): Observable<ItemDetailsResult> {
        val uiDataHelper = vm.uiDataHelper

        // Select row builder by item type
        uiDataHelper.itemRowBuilder = when {
            // The first matching case wins, so a replacement item that is also unlisted or
            // order-ahead still gets the replacement builder. The choice is stored on
            // uiDataHelper, where later translation updates read it to build their rows.
            data.displayItemType.isReplacementItem() -> uiDataHelper.replacementRowBuilder.get()
            data.displayItemType.isRandomItem() -> uiDataHelper.randomItemRowBuilder.get()
            // The flag is compared with true, so a null value falls through to the next checks.
            data.orderItem.isRxItem == true -> uiDataHelper.rxItemRowBuilder.get()
            data.orderItem.item.isUnlisted -> uiDataHelper.unlistedItemRowBuilder.get()
            data.orderItem.orderAhead != null -> uiDataHelper.orderAheadItemBuilder.get()
            else -> uiDataHelper.regularItemRowBuilder.get()
        }

        val orderItem = data.orderItem
        val instructionsText = orderItem.getConsolidatedInstructionsHtml()

        val translationObservable: Observable<ItemDetailsData>
        if (instructionsText.isBlank()) {
            val modifications = ItemDetailsTransformer.transformNearbyItemSpec(orderItem) { evt -> vm.processInput(evt) }
            translationObservable = Observable.just(
                data.copy(uiState = data.uiState.copy(translationSpec = null, nearbyItemSpec = modifications)),
            )
        } else {
            // defaultIfEmpty turns a download that completes with no value into NotNeeded, so the
            // load still emits one data item.
            translationObservable = vm.translationRepo.downloadTranslation(listOf(instructionsText), true)
                .defaultIfEmpty(TranslationRepo.TranslationResult.NotNeeded)
                .map(TranslationUiStateMapper(data, vm, instructionsText))
        }

        val checkOrderAheadObservable = translationObservable.flatMap(
            CheckShowOrderAheadSheetMapper(ItemDetailsLoadMapper(vm)),
            false,
        )

        val translationContinuationObservable = (if (instructionsText.isBlank()) {
            Observable.empty<Pair<List<InfoRow>, TranslatedTextSpec>>()
        } else {
            vm.translationRepo.observeTranslations(listOf(instructionsText), true)
                .flatMap(ItemDetailsVMObserveOngoingTranslationsMapNotNull1(vm, instructionsText), false)
                .map(ItemDetailsVMObserveOngoingTranslations2(data, vm))
        })
            .map(TranslationUpdateMapper)

        return Observable.merge(checkOrderAheadObservable, translationContinuationObservable)
    }
}
