/*
 * Builds chat analytics events and records them through the legacy analytics API. trackEvent
 * creates a builder named after the event, fills in the topic and order-delivery properties, adds
 * each extra attribute, tracks it at once and returns the builder. trackEventCompletable wraps
 * that same call in a Completable, so nothing is tracked until something subscribes. messageSent
 * is one such event with fixed attributes.
 */
package com.instacart.shopper.communication.chat

import io.reactivex.rxjava3.core.Completable
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.data.util.TimeInterval
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

class ChatAnalyticsImpl(
    val legacyAnalyticsApi: ISAnalyticsApi,
    val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
    val analyticsApi: AnalyticsApi
) {

    val currentSessionTimer = TimeInterval()

    val localBannerClicked = "localBannerClicked"
    val localBannerAppeared = "localBannerAppeared"

    val shopperLocale = "shopper_locale"

    // builder for the chat time-spent event, created on first use
    val timeSpentBuilder : ISAnalyticsDataBuilderIFace by lazy { ISAnalyticsDataBuilder("communications.chat") }

    fun messageSent(
        isImageMessage: Boolean,
        topicType: String,
        topicId: Long,
        orderDeliveryId: Long
    ): Completable {
        // For an image message this adds source=chat_screen and is_image_message=true on top of
        // the shared topic properties.
        val eventAttrs = mapOf<String, Any?>(
            "source" to "chat_screen",
            "is_image_message" to isImageMessage
        )
        // The event is recorded only on subscription, not when this method returns.
        return trackEventCompletable("communications.chat.message_sent", topicType, topicId, orderDeliveryId, eventAttrs)
    }

    fun trackEvent(
        eventName: String,
        topicType: String,
        topicId: Long,
        orderDeliveryId: Long,
        eventAttrs: Map<String, Any?>
    ): ISAnalyticsDataBuilderIFace {
        val builder = ISAnalyticsDataBuilder(eventName)
        builder.properties.apply {
            put("topic_type", topicType)
            put("topic_id", topicId)
            put("order_delivery_id", orderDeliveryId)
            // The key is written with a null value, so it appears on every chat event even though
            // no item id is passed in.
            put("order_item_id", null)
        }
        // Each extra attribute goes in through with(value, key), value first; an attribute with
        // the same key as a base property is applied after it.
        for ((key, value) in eventAttrs) {
            builder.with(value, key)
        }
        legacyAnalyticsApi.track(builder)
        return builder
    }

    fun trackEventCompletable(
        eventName: String,
        topicType: String,
        topicId: Long,
        orderDeliveryId: Long,
        eventAttrs: Map<String, Any?>
    ): Completable {
        // The action runs on each subscription, so subscribing twice tracks the event twice; an
        // exception thrown by trackEvent reaches the subscriber as onError.
        return CompletableFromAction(Action {
            trackEvent(eventName, topicType, topicId, orderDeliveryId, eventAttrs)
        })
    }

}
