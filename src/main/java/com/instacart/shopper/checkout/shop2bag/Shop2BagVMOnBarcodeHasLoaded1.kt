/*
 * Pairs a BarcodedHasLoaded event with a Shop2BagState, event first, so that the next stage gets
 * both together.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.BiFunction

object Shop2BagVMOnBarcodeHasLoaded1 : BiFunction<Shop2BagEvent.BarcodedHasLoaded, Shop2BagState, Pair<Shop2BagEvent.BarcodedHasLoaded, Shop2BagState>> {
  override fun apply(
    t1: Shop2BagEvent.BarcodedHasLoaded,
    t2: Shop2BagState
  ): Pair<Shop2BagEvent.BarcodedHasLoaded, Shop2BagState> = t1 to t2
}
