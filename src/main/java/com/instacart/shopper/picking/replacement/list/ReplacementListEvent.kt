/*
 * Declares the closed set of screen and user events for the replacement list. Only ItemClick and
 * TranslationTextClicked carry data. Every other event is a parameterless marker class.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent

sealed class ReplacementListEvent: MviEvent() {
    /**
     * These are plain classes, not data classes, so two instances of the same event compare by
     * identity and are never equal.
     */
    class DismissErrorAlert : ReplacementListEvent()
    data class ItemClick(
        val item: ISItem
    ): ReplacementListEvent()

    class ScreenLoad() : ReplacementListEvent()
    class FindReplacementClick() : ReplacementListEvent()
    class RatingProtectionLearnMoreClick() : ReplacementListEvent()
    class ScanReplacementTap() : ReplacementListEvent()
    class CantFindReplacementTap() : ReplacementListEvent()
    class RefundButtonClick() : ReplacementListEvent()
    class ShopItemLaterClick() : ReplacementListEvent()
    class DismissModal() : ReplacementListEvent()
    /**
     * Pairs a translation spec with its untranslated text.
     */
    data class TranslationTextClicked(
        val spec: TranslatedTextSpec,
        val originalText: String
    ): ReplacementListEvent()


}
