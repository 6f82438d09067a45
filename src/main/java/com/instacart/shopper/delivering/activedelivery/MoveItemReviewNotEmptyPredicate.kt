/*
 * Filter that passes only states whose move-item data is non-empty; input that is not an
 * ActiveDeliveryState throws ClassCastException.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object MoveItemReviewNotEmptyPredicate : Predicate<Any> {
  override fun test(it: Any): Boolean {
    return (it as ActiveDeliveryState).moveItemDataAndThumbnails.moveItemData.isNotEmpty()
  }
}
