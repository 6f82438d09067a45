/*
 * Sealed set of MviEvent inputs for the bag preparation screen, covering loading, forward and
 * backward navigation, label quantities, printer issues, sheets and finishing. Data-class events
 * compare by their payload. Payload-free events are plain classes, so two separately created
 * instances, such as two ScreenLoad objects, are never equal. FinishActivity overrides equality so
 * that every instance is equal to every other.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.bagstaging.BagLabelQuantity
import com.instacart.shopper.picking.bagstaging.PrinterIssueTrackingName

sealed class BagPreparationEvent : MviEvent() {
    class ScreenLoad : BagPreparationEvent()
    data class MoveForward(val route: Route, val locationRows: List<AssignLabelsLocationRowSpec>) : BagPreparationEvent()
    data class BackendDrivenBackNavigation(val route: Route) : BagPreparationEvent()

    data class TemperatureLabelEntered(val type: BagLabelQuantity.TemperatureRegulated.Types, val number: Int) :BagPreparationEvent()
    class MoveBackward : BagPreparationEvent()
    data class ChangeNumberOfLabels(val route: Route) : BagPreparationEvent()
    class PrinterIssueRowTapped : BagPreparationEvent()
    class DismissError : BagPreparationEvent()
    class DismissLabelQuantityWarning :BagPreparationEvent()
    data class ViewHelpCenterForPrinter(val issueTrackingName: PrinterIssueTrackingName) : BagPreparationEvent()
    data class ModalSheet(val sheet: SheetDelegate?) : BagPreparationEvent()
    /**
     * Unlike MoveForward, this carries no route or location rows.
     */
    class LegacyMoveForward : BagPreparationEvent()

    /**
     * Has the same fields as LabelQuantityDecrement, but data-class equality also checks the
     * class, so an increment never equals a decrement with the same payload.
     */
    data class LabelQuantityIncrement(
        val locationType: BagStagingLocationType,
        val labelAssignmentData: BagPreparationScreenDetails.LabelAssignmentData
    ) : BagPreparationEvent()

    data class BarcodeImageGenerateSuccess(val barcodeString: String) : BagPreparationEvent()

    data class LabelQuantityDecrement(
        val locationType: BagStagingLocationType,
        val labelAssignmentData: BagPreparationScreenDetails.LabelAssignmentData
    ) : BagPreparationEvent()

    // Always carries a result code of 0, so all instances are equal.
    class FinishActivity : BagPreparationEvent() {
        /**
         * True for itself or any other FinishActivity, since the class holds no state to compare.
         */
        override fun equals(other: Any?): Boolean = this === other || other is FinishActivity

        /**
         * Every instance returns the same constant, so the hash agrees with equals treating all
         * instances as equal.
         */
        override fun hashCode(): Int = 0.hashCode()

        override fun toString(): String = "FinishActivity(resultCode=0)"
    }
}
