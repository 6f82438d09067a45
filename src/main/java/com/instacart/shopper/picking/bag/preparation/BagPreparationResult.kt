/*
 * Defines the closed set of outcomes the bag preparation flow emits as MviResult values: step
 * moves by index, navigation to a Route, modal sheets, errors, loaded screen data, a button
 * loading state and label quantity changes. Each variant carries only the data its case needs, and
 * the two singleton objects carry none.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.bagstaging.BagLabelQuantity

sealed class BagPreparationResult : MviResult() {
    data class Effect(val effect: BagPreparationEffect) : BagPreparationResult()
    data class MoveForward(val newStepIndex: Int) : BagPreparationResult()
    data class MoveBackward(val newStepIndex: Int) : BagPreparationResult()
    data class Navigate(val route: Route) : BagPreparationResult()
    data class BackendDrivenBackNavigation(val route: Route) : BagPreparationResult()
    /**
     * The sheet is nullable, so this result may also carry no sheet at all.
     */
    data class ModalSheet(val sheet: SheetDelegate?) : BagPreparationResult()
    data class Error(val throwable: Throwable?) : BagPreparationResult()
    data class ScreenLoad(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val driver: ISDriver
    ) : BagPreparationResult()
    object ButtonLoading : BagPreparationResult()

    data class NewScreenLoad(val screenData: BagPreparationScreenDetails) : BagPreparationResult()
    data class LabelQuantityUpdated(
        val labelAssignmentData: BagPreparationScreenDetails.LabelAssignmentData
    ) : BagPreparationResult()
    object DismissLabelQuantityWarning : BagPreparationResult()
    data class LabelQuantityEntered(val labelQuantity: BagLabelQuantity.TemperatureRegulated) : BagPreparationResult()
}
