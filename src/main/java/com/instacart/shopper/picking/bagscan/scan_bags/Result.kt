/*
 * Defines the sealed set of results the scan-bags logic emits to update the screen: a full first
 * load, delivery updates with bag counts, navigation, sheets, errors, and signals with no payload
 * such as ScrollToTop or GoToHelp. Data subclasses compare by their fields.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import com.instacart.shopper.scan.BarcodeScanViewSpec

sealed class Result : MviResult() {
  /**
   * Carries everything the first render needs, including batch, delivery, texts, toolbar state and
   * scanner view spec.
   */
  data class ScreenLoad(
    val bagItems: List<BagItems>,
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val hasAdminRoles: Boolean,
    val headerText: String,
    val totalBags: Int,
    val showMultiBatchUI: Boolean,
    val runnerToolbarViewState: RunnerToolbarViewState,
    val barcodeScanViewSpec: BarcodeScanViewSpec,
    val unableToScanText: ResourceText,
    val reportMissingBagText: ResourceText,
  ) : Result()

  /**
   * Sent after the delivery changes, pairing the found and total bag counts with the refreshed bag
   * list.
   */
  data class DeliveryUpdate(
    val delivery: ISOrderDelivery,
    val foundBags: Int,
    val bagItems: List<BagItems>,
    val totalBags: Int,
    val shouldHideUnableToScan: Boolean,
  ) : Result()

  class ScrollToTop : Result()
  class RemoveAlert : Result()
  data class ShowSheet(val sheet: SheetDelegate) : Result()
  /**
   * Holds the missing count as an Int, whereas the matching Event carries it as a String.
   */
  data class FinishScanOut(val missingBagCount: Int) : Result()
  data class Navigate(
    val route: Route,
  ) : Result()

  class NoOpResult : Result()
  data class PresentError(val error: PresentableError) : Result()
  class BarcodeScanPosted : Result()
  class GoToHelp : Result()
  class MissingBags : Result()
  data class CallDispatch(val phoneUri: String) : Result()
  class UnableToScanBagCollection : Result()
  class UnableToScanBag : Result()
  data class OrientationResult(val orientationId: OrientationIdentifier) : Result()
  data class MissingBagActivityResult(val missingBagCount: Int) : Result()
}
