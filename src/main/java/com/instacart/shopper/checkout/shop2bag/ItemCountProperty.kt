/*
 * A bound read-only property reference to a Shop2BagStep's itemCount; get reads the current value
 * from the held receiver on each call and returns it boxed as Any.
 */
package com.instacart.shopper.checkout.shop2bag

import kotlin.jvm.internal.PropertyReference0Impl

private class ItemCountProperty(receiver: Shop2BagStep) :
    PropertyReference0Impl(
        receiver,
        Shop2BagStep::class.java,
        "itemCount",
        "getItemCount()I",
        0,
    ) {
  override fun get(): Any {
    return (this.receiver as Shop2BagStep).itemCount
  }
}
