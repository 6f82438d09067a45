/*
 * Maps a dismissal of the why-I-have-to-wait sheet to a one-item stream holding a ModalSheet
 * result with a null sheet, the same result the general modal-sheet dismissal returns.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object DismissWhyIHaveToWaitSheetMapper : Function<ShoppingListEvent.DismissWhyIHaveToWaitSheet, Observable<ShoppingListResult>> {
    override fun apply(t: ShoppingListEvent.DismissWhyIHaveToWaitSheet): Observable<ShoppingListResult> {
        t as ShoppingListEvent.DismissWhyIHaveToWaitSheet
        return Observable.just<ShoppingListResult>(
            ShoppingListResult.ModalSheet(modalSheet = null)
        )
    }
}
