/*
 * Defines every event the item scan screen feeds into its MVI flow: the screen-load parameters,
 * barcode scan results, button clicks, activity results and navigation triggers. Events without
 * fields are either data objects, each a single shared instance, or plain classes, whose instances
 * never equal one another.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult

sealed class ItemScanEvent : MviEvent() {
    data class ScreenLoadEvent(
        val orderItemId: Long,
        val replacementItem: ISItem?,
        val replacementQuantity: Double,
        val hideCantFindItem: Boolean,
        val allowForceMarkFound: Boolean
    ) : ItemScanEvent()

    data object SourcedImagesOrientationOnFinishResult : ItemScanEvent()

    data object NavigateToSourcedImagesOrientation : ItemScanEvent()

    data class BarcodeScanEvent(val scanResult: ScanResult) : ItemScanEvent()

    class CantScanBarcodeClickEvent : ItemScanEvent()

    class ForceMarkClickEvent : ItemScanEvent()

    class SearchItemClickEvent : ItemScanEvent()

    class ReplacementOrRefund : ItemScanEvent()

    class DismissTimerSheet : ItemScanEvent()

    class ActivityResultEvent(val action: String?, val replacementItem: ISItem?) : ItemScanEvent() {
        // Fixed request code carried by every activity result event
        val requestCode: Int = 25

        /**
         * Equal when action and replacementItem match, since requestCode is the same for every
         * instance; two separately created results can therefore compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivityResultEvent) return false
            return requestCode == other.requestCode &&
                action == other.action &&
                replacementItem == other.replacementItem
        }

        /**
         * Combines the same three fields as equals with multiplier 31, a null field adding 0, so
         * equal events hash alike.
         */
        override fun hashCode(): Int {
            var result = requestCode.hashCode()
            result = result * 31 + (action?.hashCode() ?: 0)
            result = result * 31 + (replacementItem?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActivityResultEvent(requestCode=$requestCode, action=$action, replacementItem=$replacementItem)"
    }

    data class TimerSheetInstructionClicked(val route: Route.DeepLink) : ItemScanEvent()

    /**
     * A plain class, so two events with identical item and barcode still compare unequal.
     */
    class OnProceedToChoosingItemAsReplacement(
        val replacementItem: ISItem,
        val barcode: ISBarcode
    ) : ItemScanEvent()

    class DigitalScalesEnterManuallyEvent : ItemScanEvent()
}
