/*
 * Lists the inputs the recommended-replacements screen feeds into its MVI flow. Lifecycle, dismiss
 * and learn-more events carry no data. Because they are plain classes, two instances compare by
 * identity, not by value. Every data-carrying event names its item by ItemIdentifier.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.PickingItemRowBadgePresentation
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

sealed class RecommendedReplacementsEvent : MviEvent() {
    class ScreenLoad : RecommendedReplacementsEvent()
    class ScreenClosed : RecommendedReplacementsEvent()
    class RatingProtectionLearnMoreClick : RecommendedReplacementsEvent()
    class DismissSheet : RecommendedReplacementsEvent()
    class DismissError : RecommendedReplacementsEvent()
    /**
     * Carries the chosen ISItem; the badge and the ordered quantity or weight may both be null.
     */
    data class ClickReplacementOption(
        val itemIdentifier: ItemIdentifier,
        val replacementItem: ISItem,
        val statusBadge: PickingItemRowBadgePresentation?,
        val orderedQuantityOrWeight: Double?,
    ) : RecommendedReplacementsEvent()
    data class ContinueFlow(
        val itemIdentifier: ItemIdentifier,
        val fromScreen: PickingFlowScreen,
        val eventData: ButtonEventData?,
    ) : RecommendedReplacementsEvent()
    /**
     * Only sheet-button analytics fit here, since the declared type excludes footer payloads.
     */
    data class ConfirmationSheetPrimaryButtonClick(
        val itemIdentifier: ItemIdentifier,
        val eventData: ButtonEventData.SheetButtonEventData?,
    ) : RecommendedReplacementsEvent()
    /**
     * fromScreen is narrowed to the RecommendedReplacements route screen, whereas ContinueFlow
     * accepts any PickingFlowScreen.
     */
    data class ShowConfirmationSheet(
        val itemIdentifier: ItemIdentifier,
        val fromScreen: PickingFlowScreen.RouteScreen.RecommendedReplacements,
        val confirmationSheet: ConfirmationSheet,
    ) : RecommendedReplacementsEvent()
}
