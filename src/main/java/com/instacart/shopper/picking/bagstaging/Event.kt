/*
 * Defines every event the bag-staging screen can emit as one sealed hierarchy, so a `when` over
 * Event can be exhaustive. Events without data are singletons. The rest carry what their action
 * needs, such as a location entry, a label count, a barcode string or a help-center route.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

sealed class Event {
  object ScreenLoad : Event()
  object MoveBack : Event()
  /**
   * Writing MoveForward() sets showWarning to true; only an explicit false turns it off.
   */
  data class MoveForward(val showWarning: Boolean = true) : Event()
  data class OpenBottomSheet(val locationType: ISBagLocation.BagLocationType, val isEdit: Boolean) : Event()
  data class AddLocationEntry(val entry: BagLocationEntry) : Event()
  data class RemoveLocationEntry(val entry: BagLocationEntry) : Event()
  data class LabelsEntered(val number: Int) : Event()
  data class TemperatureLabelEntered(val type: BagLabelQuantity.TemperatureRegulated.Types, val number: Int) : Event()
  data class OverflowMenuItemSelected(val type: OverFlowMenuItemType) : Event()
  data class BagStagingLocationsReceived(val locationType: ISBagLocation.BagLocationType, val entries: ArrayList<BagLocationEntry>) : Event()
  data class BarcodeImageGenerateSuccess(val qrCodeString: String) : Event()
  data object DropOffNextStepClicked : Event()

  /**
   * This is a plain class, not an object or data class, so equality is by identity. Two
   * PrinterHelpSelected() instances never compare equal.
   */
  class PrinterHelpSelected : Event()
  /**
   * Equality covers both the tracking name and the route. The same issue paired with different
   * routes gives unequal events.
   */
  data class HelpCenterItemClicked(
    val issueTrackingName: PrinterIssueTrackingName,
    val route: Route.HelpCenter
  ) : Event() {

    // Defaults to the printer issues help center article.
    constructor(issueTrackingName: PrinterIssueTrackingName)
      : this(
        issueTrackingName,
        Route.HelpCenter.Article(
          ISHelpCenterScreen.ActiveBatch(BatchSupportType.PRINTER_ISSUES),
          395L
        )
      )
  }
}
