/*
 * Maps a ViewBarcode event to an Effect result that holds a ViewBarcode effect with the event's
 * tracking card and logo URL.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Function

object Shop2BagVMEventToResults1 : Function<Shop2BagEvent.ViewBarcode, Shop2BagResult> {
  override fun apply(t: Shop2BagEvent.ViewBarcode): Shop2BagResult = Shop2BagResult.Effect(Shop2BagEffect.ViewBarcode(t.trackingCard, t.logoUrl))
}
