/*
 * On each get, builds a single toast result saying the customer was notified. The text carries the
 * customer's name with last initial, and the toast has a gray notification icon.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

class ScreenLoadToastSupplier(
  private val load: Result.ScreenLoad
) : Supplier<Observable<Result>> {
  override fun get(): Observable<Result> {
    // Throws if the loaded state has no delivering order delivery.
    val delivery = load.state.deliveringOrderDelivery!!
    val customerName = delivery.customerNameWithLastInitial
    val text = ResourceTextWithFormatArgs(
      R.string.ad_customer_notified_x,
      listOf(customerName.orEmpty())
    )
    val action = Icons.Notification.customize(ColorSpec.SystemGrayscale60)
    return Observable.just(Result.ShowToast(text, action))
  }
}
