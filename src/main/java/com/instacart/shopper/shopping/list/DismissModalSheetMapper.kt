/*
 * Maps a DismissModalSheet event to a ModalSheet result whose sheet is null.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

object DismissModalSheetMapper : Function<Any, ShoppingListResult> {
    override fun apply(t: Any): ShoppingListResult {
        t as ShoppingListEvent.DismissModalSheet
        return ShoppingListResult.ModalSheet(modalSheet = null)
    }
}
