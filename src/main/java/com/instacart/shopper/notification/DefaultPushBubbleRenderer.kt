/*
 * Posts a single chat message as an Android bubble, or as a plain high-importance notification
 * when bubbles are turned off for the chat. showBubble first makes sure the chat's notification
 * channel exists, then publishes a long-lived dynamic shortcut, and only then posts the
 * notification that points at that shortcut's id. cancelBubble removes both again. The shortcut id
 * and the notification id are fixed for the class, so each call replaces the previous bubble
 * instead of adding another one.
 */
package com.instacart.shopper.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.LocusIdCompat
import androidx.core.content.getSystemService
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.IconCompat

import com.instacart.design.R as DesignR

@Suppress("MaxLineLength", "MagicNumber")
class DefaultPushBubbleRenderer(private val context: Application) {
    private val appContext = context.applicationContext
    /**
     * Evaluates to "shopper_chat_109854" and is shared by the shortcut, both locus ids and the
     * "bubble_chat_id" extra, so they all name the same conversation.
     */
    private val shortcutId = "shopper_chat_$CHAT_NOTIFICATION_ID"
    /**
     * Separate request codes keep the bubble and content PendingIntents apart, because
     * PendingIntent matching ignores extras and FLAG_UPDATE_CURRENT would otherwise overwrite one
     * with the other.
     */
    private val requestCodeForBubble = 2
    private val requestCodeForNotificationOpenContent = 1
    /**
     * Resolved eagerly, so constructing the renderer fails with IllegalStateException when the
     * service is missing.
     */
    private val notificationManager: NotificationManager =
        context.getSystemService<NotificationManager>()
            ?: throw IllegalStateException("System service of type ${NotificationManager::class.java} was not found.")

    fun showBubble(
        bubbleChat: BubbleChat,
        bubblePanelIntent: Intent,
        notificationOpenContentIntent: Intent,
        shortcutIntent: Intent,
        desiredHeightRes: Int
    ) {
        // The channel is created only once; a later call with another name or description leaves
        // the existing channel's settings as the system already stores them.
        if (notificationManager.getNotificationChannel(bubbleChat.fallbackNotificationChannelId) == null) {
            val channel = NotificationChannel(
                bubbleChat.fallbackNotificationChannelId,
                bubbleChat.fallbackNotificationChannelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = bubbleChat.fallbackNotificationChannelDescription
            notificationManager.createNotificationChannel(
                channel
            )
        }

        val shopperIcon = IconCompat.createWithBitmap(bubbleChat.icon.toBitmap())
        val user = Person.Builder()
            .setName(bubbleChat.shopperName)
            .build()

        // The other party in the conversation; the device user above has a name but no icon.
        val enduser = Person.Builder()
            .setIcon(shopperIcon)
            .setName(bubbleChat.chatPersonName)
            .build()

        val style = NotificationCompat.MessagingStyle(user)
            .addMessage(
                bubbleChat.chatMessage,
                0,
                enduser
            )

        // Applied to the shortcut builder right before it is built
        val shortcutTransformer: (ShortcutInfoCompat.Builder) -> ShortcutInfoCompat.Builder = { it }
        val shortcutIcon = IconCompat.createWithBitmap(bubbleChat.icon.toBitmap())
        // Bubbles need a long-lived sharing shortcut whose id matches the notification's shortcut
        // id, which is why the shortcut is built and pushed before the notification.
        val shortcut = ShortcutInfoCompat.Builder(appContext, shortcutId)
            .setLocusId(LocusIdCompat(shortcutId))
            .setShortLabel(bubbleChat.chatPersonName)
            .setIcon(shortcutIcon)
            .setIntent(
                shortcutIntent.apply {
                    // A shortcut intent must carry an action, or the shortcut builder rejects it;
                    // apply changes the caller's Intent object in place.
                    this.action = Intent.ACTION_VIEW
                    this.putExtra("bubble_chat_id",shortcutId)
                }
            )
            .setLongLived(true)
            .setPerson(
                Person.Builder()
                    .setName(bubbleChat.chatPersonName)
                    .setIcon(shortcutIcon)
                    .build()
            )
            .let(shortcutTransformer)
            .build()

        // Publishes the shortcut or updates the one already stored under the same id.
        ShortcutManagerCompat.pushDynamicShortcut(appContext, shortcut)
        val builder = NotificationCompat.Builder(appContext, bubbleChat.fallbackNotificationChannelId)
            .setContentTitle(bubbleChat.chatPersonName)
            .setContentText(bubbleChat.chatMessage)
            .setStyle(style)
            .setColor(ContextCompat.getColor(context, DesignR.color.ds_brand_primary_regular))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setSmallIcon(R.drawable.ic_shopper)
            .setShortcutId(shortcutId)
            .setLocusId(LocusIdCompat(shortcutId))
            .setOnlyAlertOnce(false)

        if (!bubbleChat.fallbackToNotificationAlways) {
            // The bubble's pending intent has to be mutable on Android 12 and later
            val bubble = PendingIntent.getActivity(
                appContext,
                requestCodeForBubble,
                bubblePanelIntent.apply {
                    this.action = Intent.ACTION_VIEW
                    this.putExtra("bubble_chat_id",shortcutId)
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            val bubbleData = NotificationCompat.BubbleMetadata.Builder(
                bubble,
                shopperIcon
            )
                .setDesiredHeight(Math.max(appContext.resources.getDimensionPixelSize(desiredHeightRes), 0))
                .setSuppressNotification(true)
                .build()

            // Without this metadata the system shows the built notification as an ordinary
            // notification.
            builder.setBubbleMetadata(bubbleData)
        }

        // The content intent is immutable, unlike the bubble's, since it is only launched and
        // never filled in.
        builder.addPerson(enduser)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    requestCodeForNotificationOpenContent,
                    notificationOpenContentIntent.apply {
                        this.action = Intent.ACTION_VIEW
                        this.putExtra("bubble_chat_id",shortcutId)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

        // 109854 fits in an Int, so toInt keeps the value; posting under the same id and null tag
        // replaces any earlier chat notification.
        notificationManager.notify(CHAT_NOTIFICATION_ID.toInt(), builder.build())
    }

    fun cancelBubble() {
        // Removing the shortcut and cancelling the notification together clears the bubble that
        // depends on both.
        ShortcutManagerCompat.removeDynamicShortcuts(appContext, listOf(shortcutId))
        notificationManager.cancel(CHAT_NOTIFICATION_ID.toInt())
    }

    private companion object {
        const val CHAT_NOTIFICATION_ID = 109854L
    }
}
