/*
 * Turns a tip-thanks push payload into a notification, adding a button that broadcasts to
 * TipThanksBroadcastReceiver when the payload has action_text. It first checks that type, title,
 * message, batch_id and delivery_ids are all present; if any is missing, it logs the missing ones
 * and shows nothing. The delivery_ids JSON string is parsed and put into the action intent's
 * extras alongside the payload. Any exception thrown while parsing or rendering is caught and
 * logged instead of propagating.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_positive_reinforcementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Single

class TipThanksPushHandler(
    private val helper: PushNotificationHelper,
    private val application: Application,
    private val serializer: MoshiSerializer,
    private val pushRenderer: DefaultPushRenderer,
    actionHelper: TipActionHelperImpl
) : PushHandler {

    /**
     * Emits false only when helper rejects the payload as not a tip-thanks push. Every recognized
     * payload yields true, even when fields are missing or an exception was caught.
     */
    override fun handlePush(payload: Map<String, String>, isForeground: Boolean): Single<Boolean> {
        if (!helper.isTipThanks(payload)) return Single.just(false)

        // This bundle becomes the action intent's extras, and the receiver reads batch_id and
        // notification_id from it.
        val payloadBundle = BundleExt.toBundle(payload)

        val type: String? = payload["type"]
        val title: String? = payload["title"]
        val message: String? = payload["message"]
        val batchId: String? = payload["batch_id"]
        val deliveryIds: String? = payload["delivery_ids"]

        // Yields null when all five keys are present. If title and batch_id are missing, it yields
        // "title is missing! Push notification action not being added., batch_id is missing! Push
        // notification action not being added."
        val missingNotificationPayloads =
            listOf(
                "type" to type,
                "title" to title,
                "message" to message,
                "batch_id" to batchId,
                "delivery_ids" to deliveryIds
            ).filter { it.second == null }
                .map { it.first }
                .takeIf { it.isNotEmpty() }
                ?.joinToString(", ", transform = TipThanksPayloadErrorFormatter)

        val hasActionText = payload["action_text"] != null
        // action_text only decides whether a button is built; the fallback text is never used as a
        // label, because no action exists without it.
        val actionText: String = payload["action_text"] ?: ""

        if (missingNotificationPayloads != null) {
            val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(missingNotificationPayloads)
        } else {
            try {
                // delivery_ids arrives as a JSON array string such as ["a","b"]; the "[]" fallback
                // is not reached here because the missing-key check passed. If parsing throws, the
                // catch below logs it and no notification is shown.
                val deliveryIdsList = serializer.fromJson(deliveryIds ?: "[]", List::class.java) as List<String>

                var notificationActions: List<NotificationCompat.Action>? = null

                if (hasActionText) {
                    // Stored as an ArrayList because the receiver reads it with
                    // getStringArrayListExtra under this key.
                    payloadBundle.putStringArrayList("delivery_ids_arraylist", ArrayList(deliveryIdsList))

                    // Intents that differ only in extras match the same PendingIntent, so the
                    // request code is keyed on the batch to keep each batch's extras separate.
                    notificationActions = listOf(
                        NotificationCompat.Action.Builder(
                            0,
                            actionText,
                            PendingIntent.getBroadcast(
                                application.applicationContext,
                                batchId.hashCode(),
                                Intent(application.applicationContext, TipThanksBroadcastReceiver::class.java)
                                    .setAction("TIP_THANKS_ACTION")
                                    .putExtras(payloadBundle),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        ).build()
                    )
                }

                // The notification's tap intent also carries the whole payload as a HashMap under
                // "data".
                val targetIntent = pushRenderer.getTargetIntent(payload).apply {
                    putExtra("data", HashMap(payload))
                }
                // notificationActions stays null when the payload has no action_text.
                pushRenderer.showNotification(payload, targetIntent, actions = notificationActions)
            } catch (exception: Exception) {
                val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(exception, "Tip thanks push notification failed")
            }
        }
        return Single.just(true)
    }

    class TipActionHelperImpl
}
