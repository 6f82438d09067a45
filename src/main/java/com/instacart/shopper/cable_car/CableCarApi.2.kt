package com.instacart.shopper.cable_car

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
