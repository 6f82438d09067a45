/*
 * Holds the immutable screen state for the Shop2Bag flow and derives display values from it. Each
 * derived value is computed once at construction from steps, currentStepIndex and currentPage, so
 * a copy with new indices recomputes them.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.shop2bag.impl.R
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class Shop2BagState(
    val steps: List<Shop2BagStep> = emptyList(),
    val deliveryBatchRank: Int = 1,
    val currentStepIndex: Int = 0,
    val currentPage: Int = 0,
    val loading: Boolean = false,
    val alertSpec: AlertSpec? = null,
    val toastTextSpec: TextSpec? = null,
    val sheetDelegate: SheetDelegate? = null,
    val initialBarcodePageIndex: Int = 0,
) {
    /**
     * Null when currentStepIndex is outside steps, as with the default empty list and index 0.
     */
    val currentStep = steps.getOrNull(index = currentStepIndex)

    /**
     * True only on the last page of the current step: a step with itemCount 3 shows the button at
     * currentPage 2.
     */
    val nextButtonVisible =
        currentStep != null && currentPage == currentStep.itemCount - 1

    val nextButtonEnabled =
        currentStep !is Shop2BagStep.SkipPaymentLoading

    val topBarExpanded =
        currentStep !is Shop2BagStep.Items.Barcodes

    val titleResId = when {
        currentStep is Shop2BagStep.TrackingCards -> {
            // For this step currentPage is read as a position in trackingCards.
            val card = currentStep.trackingCards[currentPage] as ISTrackingCard
            if (card.cardType == TrackingCardType.BYPASS) {
                R.string.shop2bag_title_payment_code
            } else R.string.shop2bag_title_tracking_cards
        }

        currentStep is Shop2BagStep.Items.Manual ->
            R.string.shop2bag_title_item_manual

        currentStep is Shop2BagStep.SkipPaymentLoading ->
            R.string.shop2bag_title_payment_code

        else -> R.string.shop2bag_title_item_barcodes
    }
}
