package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Returns an Observable rather than a bare result; a null modal closes the sheet.
 */
object DismissWhyIHaveToWaitSheetMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ShoppingListEvent.DismissWhyIHaveToWaitSheet
        return Observable.just(
            ShoppingListResult.ModalSheet(modalSheet = null)
        )
    }
}
