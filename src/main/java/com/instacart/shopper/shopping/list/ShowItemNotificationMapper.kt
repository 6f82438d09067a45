/*
 * Turns an item notification into a toast result whose message, sub-message and icon come from the
 * event's picking toast. The toast's result callback feeds a dismiss toast event back into the
 * view model.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import io.reactivex.rxjava3.functions.Function

class ShowItemNotificationMapper(
  private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.ShowItemNotification, ShoppingListResult.Toast> {

  /**
   * Despite its name, the parameter is the incoming event.
   */
  override fun apply(result: ShoppingListEvent.ShowItemNotification): ShoppingListResult.Toast {
    val pickingToast = result.event.pickingToast

    return ShoppingListResult.Toast(
      toastEffectSpec = ToastEffectSpec(
        message = pickingToast.title,
        subMessage = pickingToast.subtitle,
        icon = pickingToast.icon,
        toastResult = {
          viewModel.processInput(
            ShoppingListEvent.DismissToast()
          )
        },
      )
    )
  }
}
