/*
 * Defines the closed set of one-off effects the item scan screen emits through the MviEffect base,
 * each carrying only the data its handler needs, such as a route, a scanned barcode with its
 * matched items, error content or a view-state snapshot. Because the class is sealed, a `when`
 * over ItemScanViewEffect can be exhaustive, so adding a subtype forces every such `when` to
 * handle it. Cases without data are singleton objects, and cases with data are data classes, so
 * two effects with equal fields compare equal.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationRoute

import java.util.ArrayList

sealed class ItemScanViewEffect : MviEffect() {
    data class Navigation(val route: Route) : ItemScanViewEffect()

    /**
     * action and replacementItem default to null, so itemPickingType is the only argument a caller
     * must give.
     */
    data class FinishOkEffect(
        val action: String? = null,
        val replacementItem: ISItem? = null,
        val itemPickingType: ItemPickingType
    ) : ItemScanViewEffect()

    data class ForwardNavigationEvent(val navigationEvent: NavigationEvent) : ItemScanViewEffect()

    object ShowDigitalScalesBypassSheetEffect : ItemScanViewEffect()

    object ForceMarkClickDisabledEffect : ItemScanViewEffect()

    data class NavigateToSourcedImageOrientation(
        val route: SourcedImagesOrientationRoute
    ) : ItemScanViewEffect()

    object ShowForceMarkConfirmationSheet : ItemScanViewEffect()

    object ShowForceMarkConfirmationSheetForBypassCheckout : ItemScanViewEffect()

    data class ForceMarkNavigationWithResultEffect(
        val route: Route
    ) : ItemScanViewEffect()

    /**
     * All three error fields default to null, so an instance can be built with any mix of them,
     * including none.
     */
    data class ScreenLoadErrorEffect(
        val throwable: Throwable? = null,
        val errorContent: ISErrorContent? = null,
        val presentableError: PresentableError? = null
    ) : ItemScanViewEffect()

    data class TimerSheetInstructionClicked(val route: Route.DeepLink) : ItemScanViewEffect()

    /**
     * The order item and scanned item may be null, but the barcode is always required.
     */
    data class MarkItemFoundOrReplaced(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val scannedItem: ISItem?,
        val barcode: ISBarcode,
    ) : ItemScanViewEffect()

    /**
     * Only barcode and itemPickingType have no default; the package weight defaults to null and
     * isFromSourcedImages to false.
     */
    data class FinishWithScanResult(
        val barcode: ISBarcode,
        val replacementItem: ISItem? = null,
        val weightExtractFromPackage: Double? = null,
        val isFromSourcedImages: Boolean = false,
        val itemPickingType: ItemPickingType
    ) : ItemScanViewEffect()

    /**
     * warningMessages keeps the caller's mutable ArrayList reference, so later changes to that
     * list also change this effect's equals and hashCode.
     */
    data class BarcodeScanIncorrectItem(
        val orderItem: ISOrderItem?,
        val matchItem: ISItem,
        val barcode: ISBarcode,
        val lookupItem: ISItem,
        val warningMessages: ArrayList<String>,
    ) : ItemScanViewEffect()

    data class BarcodeScanWithSmartScale(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val replacementItem: ISItem?,
        val barcode: ISBarcode,
        val isDigitalScaleRedesign: Boolean
    ) : ItemScanViewEffect()

    /**
     * allowForceMark is a nullable Boolean, so a handler has to deal with true, false and null as
     * three separate cases.
     */
    data class BarcodeScanItemError(
        val matchItem: ISItem?,
        val errorState: ISItemScanErrorState,
        val allowForceMark: Boolean?
    ) : ItemScanViewEffect()

    object DigitalScalesIncorrectItemScanned : ItemScanViewEffect()

    object DigitalScalesPLUMismatchScanned : ItemScanViewEffect()

    /**
     * Carries a whole ItemScanViewState rather than selected fields of it.
     */
    data class DigitalScalesEnterManuallyEffect(val viewState: ItemScanViewState) : ItemScanViewEffect()

    data class NavigateToItemSearch(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val searchIntent: SearchIntent?,
    ) : ItemScanViewEffect()

    data class MoveToQuantifyScreen(val pickedItem: ISItem, val itemPickingType: ItemPickingType) : ItemScanViewEffect()
}
