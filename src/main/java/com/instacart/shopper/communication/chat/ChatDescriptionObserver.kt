/*
 * Gathers chat analytics context for an optional delivery and feeds identifiers into the chat
 * analytics time-spent builder. The context covers whether the chat is post-delivery, the topic id
 * and the topic type.
 */
package com.instacart.shopper.communication.chat

import androidx.collection.ArrayMap

import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.scopes.ComponentHolder

import io.reactivex.rxjava3.functions.Consumer

class ChatDescriptionObserver(
    private val vm: ISChatVM,
) : Consumer<ISOptional<ISOrderDelivery>> {
    override fun accept(t: ISOptional<ISOrderDelivery>) {
        val chatAnalytics = vm.chatAnalytics
        val topicId = vm.topicId
        // An empty optional means there is no delivery, and that case is recorded as
        // post-delivery.
        val isPostDelivery = t.isEmpty()
        ComponentHolder.requireComponent(ApplicationParent::class.java).diagnosticsBattery()
        val properties = ArrayMap<String, Any>()
        ArrayList<Any>()
        properties["is_post_delivery"] = isPostDelivery
        properties["topic_id"] = topicId
        val topicType = vm.topicType
        properties["topic_type"] = topicType
        val builder = chatAnalytics.timeSpentBuilder
        // With a delivery, the builder takes the delivery itself. Without one, the topic id is
        // given under both the delivery_id and order_delivery_id keys, along with the topic type.
        if (t.value != null) {
            builder.with(t.value())
        } else {
            builder.with(topicId, "delivery_id")
            builder.with(topicId, "order_delivery_id")
            builder.with(topicType, "topic_type")
        }
    }
}
