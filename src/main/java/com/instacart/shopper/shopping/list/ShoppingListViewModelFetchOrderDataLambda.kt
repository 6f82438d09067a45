/*
 * Toast callback that ignores the toast outcome and sends a DismissToast event to the held view
 * model, so any result closes the toast.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.foundation.ToastResult

internal class ShoppingListViewModelFetchOrderDataLambda(
  val viewModel: ShoppingListViewModel
) : (ToastResult) -> Unit {
  override fun invoke(result: ToastResult) {
    viewModel.processInput(ShoppingListEvent.DismissToast())
  }
}
