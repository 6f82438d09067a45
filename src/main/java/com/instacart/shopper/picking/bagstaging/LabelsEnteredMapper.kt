/*
 * Takes a labels-entered event, passes its number to the view model as a default label quantity
 * and returns the view model's result.
 */
package com.instacart.shopper.picking.bagstaging

internal class LabelsEnteredMapper(private val vm: BagStagingVM) :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as Event.LabelsEntered).let {
        vm.labelCountUpdated(BagLabelQuantity.Default(it.number))
    }
}
