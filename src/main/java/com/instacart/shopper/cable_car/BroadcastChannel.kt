package com.instacart.shopper.cable_car

import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

interface BroadcastChannel {
  /**
   * Ref-counted: upstream connects on the first subscriber and disconnects when the last one
   * disposes.
   */
  fun observeMessages(): ObservableRefCount<*>
  fun performFollowAction(channel: String, topic: String)
  fun performUnfollowAction(channel: String, topic: String)
}
