package com.instacart.shopper.cable_car

/**
 * Channels are typed as CableCarApiImpl's nested classes, so any implementation must supply those
 * exact types.
 */
interface CableCarApi {
  fun initialize()
  val privateChannel: CableCarApiImpl.PrivateChannelImpl
  val broadcastChannel: CableCarApiImpl.BroadcastChannelImpl
}

/**
 * Follows the topic on each subscribe, then unfollows on completion, error or disposal.
 */
fun BroadcastChannel.observeMessages(
    topicGroup: String,
    topicId: String
) = observeMessages()
    .doOnSubscribe {
        // follow the topic
        performFollowAction(topicGroup, topicId)
    }
    .doFinally {
        // unfollow the topic
        performUnfollowAction(topicGroup, topicId)
    }
