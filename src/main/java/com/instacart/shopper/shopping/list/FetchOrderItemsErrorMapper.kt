package com.instacart.shopper.shopping.list

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * A failed item fetch does not block the move: the error carries a passing validation state.
 */
internal class FetchOrderItemsErrorMapper : Function<Throwable, ISLce<ShoppingListValidationState>> {
    override fun apply(error: Throwable): ISLce<ShoppingListValidationState> =
        ISLce.Error(errorPacket = ShoppingListValidationState(), throwable = error)
}
