/*
 * Identity key, so distinctUntilChanged drops repeated equal online values.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import io.reactivex.rxjava3.functions.Function

object IsOnlineDistinctKey : Function<Boolean, Boolean> {
  override fun apply(isOnline: Boolean) = isOnline
}
