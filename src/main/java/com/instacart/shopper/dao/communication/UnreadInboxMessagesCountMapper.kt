/*
 * Converts the unread count to Int by way of Long; counts above Int.MAX_VALUE wrap around.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Function

internal object UnreadInboxMessagesCountMapper : Function<Any, Int> {

  override fun apply(t: Any): Int {
    return (t as Number).toLong().toInt()
  }
}
