/*
 * Rx predicate that keeps only conversations whose topic type is exactly "OrderDelivery"
 * (case-sensitive).
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.data.communication.Conversation

import io.reactivex.rxjava3.functions.Predicate

internal object OrderDeliveryTopicFilter : Predicate<Conversation> {
    override fun test(conversation: Conversation): Boolean = conversation.topicType == "OrderDelivery"
}
