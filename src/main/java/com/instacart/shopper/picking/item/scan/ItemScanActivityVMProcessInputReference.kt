package com.instacart.shopper.picking.item.scan

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls processInput on the given receiver; invoke throws if the receiver is not an
 * ItemScanActivityVM.
 */
internal class `ItemScanActivityVM$createCountdownTimer$4`(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ItemScanActivityVM::class.java,
    "processInput",
    "processInput(Lcom/instacart/shopper/mvi/MviEvent;)V",
    0,
), (ItemScanEvent) -> Unit {

    override fun invoke(event: ItemScanEvent) {
        (receiver as ItemScanActivityVM).processInput(event)
    }
}
