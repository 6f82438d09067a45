/*
 * Lets an optional order item through only when three things hold: its weight is not bypassed, the
 * picked item uses weight as its unit, and weight is not skipped for a digital scale.
 * OrientationLoadStateMapper relies on this test to decide whether ShowOrientation is emitted.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.bypassWeight

import io.reactivex.rxjava3.functions.Predicate

internal class OrientationLoadWeightPredicate(
    private val vm: ItemQuantifyVM,
    private val state: QuantifyViewState
) : Predicate<ISOptional<ISOrderItem>> {
    override fun test(it: ISOptional<ISOrderItem>): Boolean {
        val orderItem = it.value
        val useDigitalScalesExperience =
            vm.shouldSkipWeightForDigitalScale(orderItem, state.showDigitalScalesExperience)
        val pickedItem = vm.getPickedItem(orderItem)
        return !bypassWeight(pickedItem, orderItem) && pickedItem.useWeightAsUnit() && !useDigitalScalesExperience
    }
}
