/*
 * Turns the outcome of the order-items request into a two-item Observable of results, cast to
 * Downstream. Both branches first emit OrderItemsRpcLoaded, so loading ends either way. A failed
 * result then adds a toast whose callback feeds a DismissToast event back into the view model.
 * Success adds an OrderItemLoadedEffect instead.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.shopping.list.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelFetchOrderData<Upstream, Downstream : Any>(
  val viewModel: ShoppingListViewModel
) : Function<ISResultData<*>, Downstream> {
  override fun apply(it: ISResultData<*>): Downstream {
    if (!it.isSuccessful()) {
      return Observable.just(
        ShoppingListResult.OrderItemsRpcLoaded,
        ShoppingListResult.Toast(
          ToastEffectSpec(
            message = ResourceText(R.string.shopping_list_fetch_order_items_error_label),
            toastResult = ShoppingListViewModelFetchOrderDataLambda(viewModel)
          )
        )
      ) as Downstream
    } else {
      return Observable.just(
        ShoppingListResult.OrderItemsRpcLoaded,
        ShoppingListResult.EffectResult(
          effect = ShoppingListEffect.OrderItemLoadedEffect()
        )
      ) as Downstream
    }
  }
}
