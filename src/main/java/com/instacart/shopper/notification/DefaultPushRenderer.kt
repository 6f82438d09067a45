/*
 * Turns a push payload map into a posted Android notification and cancels such notifications
 * later. showNotification reads the payload's message, alert, title and vibration keys to choose
 * text, title, channel and priority. It builds the tap intent through getTargetIntent unless one
 * is given, and attaches the routing extras from getNotificationBundle to both the tap and the
 * dismiss intents. Notifications are posted with the payload's notification_id as tag and
 * requestNumber as id, optionally with a group summary at id 1, which is why cancelNotification
 * looks tags up from the active notifications.
 */
package com.instacart.shopper.notification

import android.graphics.Bitmap
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import android.app.PendingIntent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.notification.receivers.NotificationDismissedReceiver
import org.json.JSONException
import org.json.JSONObject

class DefaultPushRenderer(
    internal val app: Application,
    private val helper: PushNotificationHelper,
    private val intentProvider: DefaultIntentProvider
) : PushRenderer {

    /**
     * Chooses a route from the payload's url: no url goes to Home, a referral-history payload gets
     * its url rewritten by the helper, and any other url is used as the deep link directly.
     */
    fun getTargetIntent(map: Map<String, String>): Intent {
        val intent = Intent()
        val data = BundleExt.toBundle(map)
        // This local intent, with the payload as extras, is only handed to parseReferralHistory;
        // the returned intent comes from intentProvider.
        intent.putExtras(data)
        val url = map["url"]
        val route = when {
            url == null -> {
                Route.Home()
            }
            helper.isReferralHistory(data) -> {
                val deeplink = helper.parseReferralHistory(url, intent)
                Route.DeepLink(deeplink)
            }
            else -> Route.DeepLink(url)
        }
        val team: Team? = Codeowner_sharedshopper_notificationimpl.CODEOWNER
        // The `!!` throws if teamTimberLoggers has no entry for the code owner team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Push route: ${route.routeUri}")
        return intentProvider.intentFor(route)
    }

    /**
     * Absent url, type or push id values are stored as null strings; the boolean marks a launch
     * that came from a push.
     */
    fun getNotificationBundle(map: Map<String, String>): Bundle {
        val url = map["url"]
        val type = helper.pushType(map)
        val pushId = helper.shopperPushId(map)
        val bundle = Bundle()
        bundle.putString("routing_url", url)
        bundle.putString("type", type)
        bundle.putString("instacart_push_id", pushId)
        bundle.putBoolean("started_from_push_key", true)
        return bundle
    }

    override fun showNotification(
        data: Map<String, Any>,
        intent: Intent?,
        icon: Int,
        requestNumber: Int,
        notificationGroupKey: String?,
        soundUri: Uri?,
        actions: List<NotificationCompat.Action>?,
    ) {

        // When no intent is passed, the target is derived from the payload's url (Home when it
        // has none).
        val finalIntent = intent ?: getTargetIntent(data as Map<String, String>)
        // Used as the notification tag, not the numeric id.
        val notificationId = data["notification_id"] as String?
        var title = data["message"] as String?
        // Set when the raw "message" value is kept as the notification text
        var keepMessage = false
        if (StringExt.isNotEmptyNorNull(title)) {
            try {
                // A message such as {"body":"Batch ready"} yields "Batch ready" as the text; JSON
                // without "body" throws JSONException here and takes the logging branch.
                val messageJson = JSONObject(title!!)
                title = messageJson.getString("body")
                keepMessage = true
            } catch (e: JSONException) {
                val exceptionMessage = e.message ?: ""
                // A plain-text message such as "Order ready" fails JSONObject parsing with this
                // type-mismatch message, so the raw string is kept as the text.
                if (exceptionMessage.contains("java.lang.String cannot be converted")) {
                    keepMessage = true
                } else {
                    val team: Team? = Codeowner_sharedshopper_notificationimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.w(e,
                        "Error when trying to parse message from push notification")
                }
            }
        }
        // Falls back to "alert", then to "", so title is non-null for the length check further
        // down.
        if (!keepMessage || title == null) {
            title = data["alert"] as String? ?: ""
        }
        // When present, the batch uuid is added to the tap intent, including a caller-supplied
        // one.
        val extraBatchUuid = data["batch_uuid"] as String?
        extraBatchUuid?.let {
            finalIntent.putExtra("extra-batch_uuid", extraBatchUuid)
        }

        val vibration = data["vibration_type"]
        // Only vibration_type "long" selects the high-priority channel, PRIORITY_MAX and the long
        // vibration pattern; any other value or none gives "shopper" with PRIORITY_HIGH. Priority
        // only matters below Android 8, where channels do not apply.
        val channelId = if (vibration == "long") "shopper_high_priority" else "shopper"
        val importance = if (channelId == "shopper_high_priority") {
            NotificationCompat.PRIORITY_MAX
        } else {
            NotificationCompat.PRIORITY_HIGH
        }
        // The title is taken from "title", then the Urban Airship title key, then the "header"
        // field inside a JSON message; a message that is not JSON or lacks "header" is logged and
        // gives no title.
        val contentTitle: String? = when {
            data["title"] != null -> data["title"] as String?
            data["com.urbanairship.push.TITLE"] != null -> data["com.urbanairship.push.TITLE"] as String?
            data["message"] != null -> try {
                JSONObject(data.getValue("message") as String).getString("header")
            } catch (e: JSONException) {
                val team: Team? = Codeowner_sharedshopper_notificationimpl.CODEOWNER
                val logger: Logger = if (team != null) {
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
                logger.w(e,
                    "Error when trying to parse message from push notification")
                null
            }
            else -> null
        }
        val builder = NotificationCompat.Builder(app, channelId)
            .setContentTitle(contentTitle)
            .setContentText(title)
            .setSmallIcon(icon)
            .setLargeIcon(null as Bitmap?)
            .apply {
                // Clears activities above the target and starts it in a new task, and adds the
                // routing extras from getNotificationBundle.
                finalIntent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(getNotificationBundle(data as Map<String, String>))
                }
                // requestNumber is both the request code and the notification id, so a later push
                // with the same number replaces this PendingIntent's extras.
                setContentIntent(
                    PendingIntent.getActivity(
                        app,
                        requestNumber,
                        finalIntent,
                        (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                )

                // The dismiss broadcast carries the same routing extras; a broadcast PendingIntent
                // never matches an activity one, so sharing requestNumber does not collide.
                val deleteIntent = Intent(app.applicationContext, NotificationDismissedReceiver::class.java)
                deleteIntent.putExtras(getNotificationBundle(data as Map<String, String>))
                val dismissPi = PendingIntent.getBroadcast(
                    app,
                    requestNumber,
                    deleteIntent,
                    (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                setDeleteIntent(dismissPi)

                color = ContextCompat.getColor(app, com.instacart.design.R.color.ds_brand_primary_regular)
                val ledColor = ContextCompat.getColor(app, com.instacart.shopper.ids.color.R.color.ds_brand_express_regular)
                // LED on for 1000 ms and off for 1000 ms.
                setLights(ledColor, 1000, 1000)
                priority = importance
                setAutoCancel(true)
                setOngoing(false)
                if (soundUri != null) setSound(soundUri)
                if (vibration == "long") {
                    setVibrate(VIBRATION_PATTERN_LONG)
                }

                // A text longer than 40 characters, for example 41, gets BigTextStyle so the
                // expanded view shows all of it instead of one cut line.
                if (title.length > 40) {
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(title)
                    setStyle(style)
                }
            }
        actions
            ?.filterNotNull()
            ?.forEach(builder::addAction)

        val notificationManager = NotificationManagerCompat.from(app.applicationContext)

        // The summary is posted under the same tag with id 1 on the "shopper" channel and is
        // reposted on every grouped push.
        if (notificationGroupKey != null) {
            builder.setGroup(notificationGroupKey)

            val summaryNotification = NotificationCompat.Builder(app.applicationContext, "shopper")
                .setGroupSummary(true)
                .setGroup(notificationGroupKey)
                .setSmallIcon(icon)
                .build()
            notificationManager.notify(notificationId, 1, summaryNotification)
        }
        notificationManager.notify(notificationId, requestNumber, builder.build())
    }

    // This matches the notification under each tag it is showing with (the null tag when none is
    // showing), and a tag's summary once no other notification under the tag remains. The tags
    // come from the system, as callers may hold another instance or run in a later process.
    override fun cancelNotification(notificationId: Int) {
        val mNotificationManager = NotificationManagerCompat.from(app)
        val active = mNotificationManager.activeNotifications
        // Example: with ("a", 5) and its summary ("a", 1) showing, cancelling 5 gives tags ["a"],
        // cancels ("a", 5), then cancels ("a", 1) because nothing else is left under "a"; if 5 is
        // not showing, only (null, 5) is cancelled.
        val tags = active.filter { it.id == notificationId }.map { it.tag }.ifEmpty { listOf<String?>(null) }
        tags.forEach { tag ->
            mNotificationManager.cancel(tag, notificationId)
            if (tag != null && active.none { it.tag == tag && it.id != notificationId && it.id != 1 }) mNotificationManager.cancel(tag, 1)
        }
    }
}
