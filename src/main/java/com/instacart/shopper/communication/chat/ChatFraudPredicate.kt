/*
 * Lets through only view states that carry a non-null, non-empty fraudMessage.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.ext.isNotEmptyNorNull
import io.reactivex.rxjava3.functions.Predicate

internal object ChatFraudPredicate : Predicate<ISChatViewState> {
  override fun test(it: ISChatViewState): Boolean {
    return it.fraudMessage.isNotEmptyNorNull()
  }
}
