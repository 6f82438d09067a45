package com.instacart.shopper.shopping.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each event to the receiver's processInput; the receiver must be a
 * ShoppingListViewModel.
 */
internal class ShowSourcedImageryOrientationProcessInputFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, ShoppingListViewModel::class.java, "processInput", "processInput(Lcom/instacart/shopper/mvi/MviEvent;)V", 0), (ShoppingListEvent) -> Unit {
    override fun invoke(event: ShoppingListEvent) {
        (this.receiver as ShoppingListViewModel).processInput(event)
    }
}
