/*
 * Carries the chat text, icon and fallback channel settings that
 * DefaultPushBubbleRenderer.showBubble reads to post one bubble or notification.
 */
package com.instacart.shopper.notification

import android.graphics.drawable.Drawable

data class BubbleChat(
    val id: Long = 109854L,
    val shopperName: String,
    val chatPersonName: String,
    val chatMessage: String,
    val icon: Drawable,
    val fallbackNotificationChannelId: String = "support_chat_channel_id",
    val fallbackNotificationChannelName: String,
    val fallbackNotificationChannelDescription: String,
    val fallbackToNotificationAlways: Boolean,
)
