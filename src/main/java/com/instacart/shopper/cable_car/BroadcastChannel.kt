/*
 * Declares a stream of socket messages and actions that follow or unfollow a topic on a named
 * channel.
 */
package com.instacart.shopper.cable_car

import com.instacart.cablecar.SocketMessage
import io.reactivex.rxjava3.core.Observable

interface BroadcastChannel {
  fun observeMessages(): Observable<SocketMessage.Message>
  fun performFollowAction(channel: String, topic: String)
  fun performUnfollowAction(channel: String, topic: String)
}
