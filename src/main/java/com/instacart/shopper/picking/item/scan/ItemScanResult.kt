/*
 * Models the outcomes of the item-scan screen as a sealed family of MviResult subclasses. Most
 * subclasses are plain holders whose equals, hashCode and toString are written by hand in the
 * shape data classes would generate. Their equals checks each constructor value in turn, hashCode
 * folds those values together with the factor 31, and toString lists them by name.
 * ScreenLoadResult carries the whole set of values from the screen's load, while the smaller
 * results each carry one sheet, flag, delay or route. Equal results must hash alike, so any field
 * added to an equals check also has to be folded into the matching hashCode.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.DigitalScaleHubData
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.NormalizationConfiguration

/**
 * Sealed, so a when over ItemScanResult can be exhaustive without an else branch.
 */
sealed class ItemScanResult : MviResult() {

    /**
     * Equality and hash defer entirely to the wrapped effect, so two Effect instances around equal
     * effects are interchangeable.
     */
    class Effect(val effect: ItemScanViewEffect) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Effect) return false

            if (effect != other.effect) return false

            return true
        }
        override fun hashCode(): Int = effect.hashCode()
        override fun toString(): String = "Effect(effect=$effect)"
    }

    /**
     * Gathers everything the screen's load produced into one value. Nullable fields stand for
     * parts that may be absent, such as the order item or the scale hub data, and two nulls
     * compare as equal.
     */
    class ScreenLoadResult(
        val titleResId: Int,
        val orderItem: ISOrderItem?,
        val rxIndexOrder: Int?,
        val replacements: ISOrderItemReplacementsPayload?,
        val matchItem: ISItem?,
        val replacementItem: ISItem?,
        val replacementQuantity: Double,
        val hideCantFindItem: Boolean,
        val isDigitalScaleRedesign: Boolean,
        val allowForceMarkFound: Boolean,
        val stateRpcData: StateRpcData?,
        val batchAnalyticsProperties: Map<String, Any?>,
        val digitalScaleHubData: DigitalScaleHubData?,
        val isOCRWeightScanApplicable: Boolean,
        val showOCRGuidance: Boolean,
        val barcodeIntent: ISBarcodeIntent,
        val normalizationConfiguration: NormalizationConfiguration,
        val uiState: ItemScanViewState.UiState
    ) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ScreenLoadResult) return false

            if (titleResId != other.titleResId) return false
            if (orderItem != other.orderItem) return false
            if (rxIndexOrder != other.rxIndexOrder) return false
            if (replacements != other.replacements) return false
            if (matchItem != other.matchItem) return false
            if (replacementItem != other.replacementItem) return false
            // compareTo is used rather than != so this check agrees with Double.hashCode below:
            // two NaN quantities count as equal, while 0.0 and -0.0 count as different.
            if (replacementQuantity.compareTo(other.replacementQuantity) != 0) return false
            if (hideCantFindItem != other.hideCantFindItem) return false
            if (isDigitalScaleRedesign != other.isDigitalScaleRedesign) return false
            if (allowForceMarkFound != other.allowForceMarkFound) return false
            if (stateRpcData != other.stateRpcData) return false
            // Map equality compares entries by key and value, not by identity or insertion order.
            if (batchAnalyticsProperties != other.batchAnalyticsProperties) return false
            if (digitalScaleHubData != other.digitalScaleHubData) return false
            if (isOCRWeightScanApplicable != other.isOCRWeightScanApplicable) return false
            if (showOCRGuidance != other.showOCRGuidance) return false
            if (barcodeIntent != other.barcodeIntent) return false
            if (normalizationConfiguration != other.normalizationConfiguration) return false
            if (uiState != other.uiState) return false

            return true
        }

        /**
         * Starts from titleResId, whose Int hash is the value itself, then for each later field
         * multiplies by 31 and adds that field's hash, using 0 for a null. For example, titleResId
         * 2 with a null orderItem gives 2, then 31 * 2 + 0 = 62 before rxIndexOrder is folded in.
         */
        override fun hashCode(): Int {
            var result = titleResId.hashCode()
            result = 31 * result + (orderItem?.hashCode() ?: 0)
            result = 31 * result + (rxIndexOrder?.hashCode() ?: 0)
            result = 31 * result + (replacements?.hashCode() ?: 0)
            result = 31 * result + (matchItem?.hashCode() ?: 0)
            result = 31 * result + (replacementItem?.hashCode() ?: 0)
            result = 31 * result + replacementQuantity.hashCode()
            result = 31 * result + hideCantFindItem.hashCode()
            result = 31 * result + isDigitalScaleRedesign.hashCode()
            result = 31 * result + allowForceMarkFound.hashCode()
            result = 31 * result + (stateRpcData?.hashCode() ?: 0)
            result = 31 * result + batchAnalyticsProperties.hashCode()
            result = 31 * result + (digitalScaleHubData?.hashCode() ?: 0)
            result = 31 * result + isOCRWeightScanApplicable.hashCode()
            result = 31 * result + showOCRGuidance.hashCode()
            result = 31 * result + barcodeIntent.hashCode()
            result = 31 * result + normalizationConfiguration.hashCode()
            result = 31 * result + uiState.hashCode()
            return result
        }

        override fun toString(): String =
            "ScreenLoadResult(titleResId=$titleResId, orderItem=$orderItem, rxIndexOrder=$rxIndexOrder, " +
                "replacements=$replacements, matchItem=$matchItem, replacementItem=$replacementItem, " +
                "replacementQuantity=$replacementQuantity, hideCantFindItem=$hideCantFindItem, " +
                "isDigitalScaleRedesign=$isDigitalScaleRedesign, allowForceMarkFound=$allowForceMarkFound, " +
                "stateRpcData=$stateRpcData, batchAnalyticsProperties=$batchAnalyticsProperties, " +
                "digitalScaleHubData=$digitalScaleHubData, isOCRWeightScanApplicable=$isOCRWeightScanApplicable, " +
                "showOCRGuidance=$showOCRGuidance, barcodeIntent=$barcodeIntent, " +
                "normalizationConfiguration=$normalizationConfiguration, uiState=$uiState)"
    }

    /**
     * The sheet delegate is nullable: two results with null delegates are equal and both hash to
     * 0.
     */
    class ShowTimerSheet(val delaySheetDelegate: ItemScanCountDownSheetDelegate?) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowTimerSheet) return false

            if (delaySheetDelegate != other.delaySheetDelegate) return false

            return true
        }

        override fun hashCode(): Int = delaySheetDelegate?.hashCode() ?: 0
        override fun toString(): String = "ShowTimerSheet(delaySheetDelegate=$delaySheetDelegate)"
    }

    /**
     * isVisible is fixed at false and equals checks only the type, so all instances are equal and
     * share the hash of false, 1237.
     */
    class UpdateOCRGuidanceVisibility : ItemScanResult() {
        val isVisible = false
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateOCRGuidanceVisibility) return false
            return true
        }
        override fun hashCode(): Int {
            return isVisible.hashCode()
        }
        override fun toString(): String {
            return "UpdateOCRGuidanceVisibility(isVisible=$isVisible)"
        }
    }

    /**
     * Carries no values and declares no equals, hashCode or toString of its own.
     */
    class DismissTimerSheet : ItemScanResult()
    /**
     * Holds one Long delay, and equality and hash follow that number alone.
     */
    class UpdateFallbackDelay(val delay: Long) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateFallbackDelay) return false

            if (delay != other.delay) return false

            return true
        }
        override fun hashCode(): Int = delay.hashCode()
        override fun toString(): String = "UpdateFallbackDelay(delay=$delay)"
    }

    /**
     * Uses the same null handling as ShowTimerSheet: a null delegate equals another null and
     * hashes to 0.
     */
    class ModalSheet(val sheetDelegate: SheetDelegate?) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModalSheet) return false

            if (sheetDelegate != other.sheetDelegate) return false

            return true
        }

        override fun hashCode(): Int = sheetDelegate?.hashCode() ?: 0
        override fun toString(): String = "ModalSheet(sheetDelegate=$sheetDelegate)"
    }
    /**
     * Unlike ModalSheet, the delegate and barcode are required here. Only the extracted package
     * weight may be null, and a null weight adds 0 to the hash.
     */
    class ShowSourcedImageBottomSheet(val sheetDelegate: SheetDelegate, val barcode: ISBarcode, val weightExtractFromPackage: Double?): ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowSourcedImageBottomSheet) return false

            if (sheetDelegate != other.sheetDelegate) return false
            if (barcode != other.barcode) return false
            // equals is used instead of == so equality agrees with Double.hashCode: NaN equals
            // NaN, while 0.0 and -0.0 differ.
            if (!(weightExtractFromPackage?.equals(other.weightExtractFromPackage) ?: (other.weightExtractFromPackage == null))) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sheetDelegate.hashCode()
            result = 31 * result + barcode.hashCode()
            result = 31 * result + (weightExtractFromPackage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ShowSourcedImageBottomSheet(sheetDelegate=$sheetDelegate, barcode=$barcode, " +
                "weightExtractFromPackage=$weightExtractFromPackage)"
    }

    /**
     * Equality and hash come from the deep link route alone.
     */
    class TimerSheetInstructionClicked(val route: Route.DeepLink) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimerSheetInstructionClicked) return false

            if (route != other.route) return false

            return true
        }

        override fun hashCode(): Int = route.hashCode()
        override fun toString(): String = "TimerSheetInstructionClicked(route=$route)"
    }

    /**
     * Equality and hash follow the single flag, so the two possible values hash to 1231 for true
     * and 1237 for false.
     */
    class UpdateForcemarkButtonVisibility(val isVisible: Boolean) : ItemScanResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateForcemarkButtonVisibility) return false

            if (isVisible != other.isVisible) return false

            return true
        }

        override fun hashCode(): Int = isVisible.hashCode()

        override fun toString(): String = "UpdateForcemarkButtonVisibility(isVisible=$isVisible)"
    }
}
