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
 * Subscribers per channel and topic, so a topic is unfollowed only when its last subscriber ends.
 */
private val topicSubscriberCounts = mutableMapOf<Triple<BroadcastChannel, String, String>, Int>()

/**
 * Follows the topic on each subscribe, then unfollows on completion, error or disposal of the
 * topic's last subscriber.
 */
fun BroadcastChannel.observeMessages(
    topicGroup: String,
    topicId: String
) = observeMessages()
    .doOnSubscribe {
        synchronized(topicSubscriberCounts) {
            val key = Triple(this@observeMessages, topicGroup, topicId)
            topicSubscriberCounts[key] = (topicSubscriberCounts[key] ?: 0) + 1
        }
        // follow the topic
        performFollowAction(topicGroup, topicId)
    }
    .doFinally {
        val lastSubscriber = synchronized(topicSubscriberCounts) {
            val key = Triple(this@observeMessages, topicGroup, topicId)
            val left = (topicSubscriberCounts[key] ?: 1) - 1
            if (left > 0) topicSubscriberCounts[key] = left else topicSubscriberCounts.remove(key)
            left <= 0
        }
        // unfollow the topic once no other subscriber observes it
        if (lastSubscriber) performUnfollowAction(topicGroup, topicId)
    }
