/*
 * Processes an incoming push data map end to end. It creates the notification channels, works out
 * the display body, records a received analytics event and a server read receipt, and cancels
 * notifications the push asks to remove. It then tests a fixed sequence of push kinds through
 * PushNotificationHelper, posting PushNotificationEvents through the helper, and many kinds stop
 * processing early. A push that reaches the end is offered to the injected PushHandlers in turn;
 * if none claims it and it is not a silent non-replacing push, it is tracked as shown and drawn by
 * DefaultPushRenderer.
 */
package com.instacart.shopper.notification

import android.annotation.SuppressLint
import android.app.Application
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationReceived
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.utils.android.ext.getIntValue
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.core.utils.android.ext.toBundle
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.impl.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

// Durations in milliseconds, starting with no initial delay.
val VIBRATION_PATTERN_LONG = buildList {
    // The leading zero starts vibrating at once. Then 99 pairs of 1000 ms on and 500 ms off, plus
    // a final 1000 ms buzz, give 200 entries and 149.5 seconds in total.
    add(0L)
    repeat(99) {
        add(1000L)
        add(500L)
    }

    add(1000L)
}.toLongArray()

/**
 * Holds no state beyond its injected collaborators; the suppressions cover the fire-and-forget
 * subscriptions below, whose Disposables are not kept.
 */
@SuppressLint("CheckResult", "RxSubscribeOnError", "RxLeakedSubscription")
class PushNotificationApiImpl(
    val analyticsApi: AnalyticsApi,
    val app: Application,
    val commRepo: CommunicationRepo,
    val serializer: MoshiSerializer,
    val helper: PushNotificationHelper,
    val pushNotificationRepo: PushNotificationRepoImpl,
    val deliveryRepo: OrderDeliveryApi,
    val appLifecycle: AppLifecycle,
    val pushHandlers: ImmutableSet<PushHandler>,
    val pushRenderer: DefaultPushRenderer
) {

    // Runs on the thread that delivers the push, and the handler chain near the end uses
    // blockingGet. That thread is held until the handlers' Singles finish or one reports true.
    fun handlePushNotification(extras: Map<String, String>) {
        // Channels are set up before anything can be shown, and both take the alert sound parsed
        // from this push's data.
        createNotificationChannels(extras)

        // The body falls back from message to alert and ends as an empty string when neither
        // yields text.
        val message = extras["message"] as String?
        val body = if (message.isNotEmptyNorNull()) {
            // A JSON-object message gives its body field; for example {"body":"Hi"} gives Hi.
            try {
                JSONObject(message!!).getString("body")
            } catch (exception: JSONException) {
                // A message that isn't a JSON object fails with a String-conversion JSONException,
                // and then the raw message is the body. Any other parse error is logged and the
                // alert extra is used instead.
                if ((exception.message ?: "").contains("java.lang.String cannot be converted")) {
                    message
                } else {
                    codeownerLogger().w(
                        exception,
                        "Error when trying to parse message from push notification"
                    )
                    extras["alert"] as String?
                }
            }
        } else {
            extras["alert"] as String?
        } ?: ""

        val bundle = extras.toBundle()
        val shopperPushId = helper.shopperPushId(extras)
        // Read once and reused both for the handler chain and for the shown-analytics payload.
        val isBackground = !appLifecycle.isForegroundSync()

        // Pushes without a shopper push id are logged with all their extras and dropped before
        // analytics, read receipt or display.
        if (shopperPushId == null) {
            codeownerLogger().tag("PushNotificationApiImpl").w(
                "Missing shopper_push_id",
                LogData("push_message", *extras.entries.map { LogValue(it.key, it.value as Any) }.toTypedArray())
            )
            return
        }

        // -1 marks an absent batch id. It becomes null in the received event but is passed
        // unchanged to OrderItemRefresh and ItemJustAddedByCustomer.
        val batchId: Long = bundle.getLongValue("batch_id", -1L)
        val pushType = helper.pushType(extras)
        val isSilent = helper.isSilent(extras)
        val url = bundle.getString("url", null)
        val event = StructuredEventPushNotificationReceived(
            pushId = shopperPushId,
            pushType = pushType,
            pushUrl = url,
            pushIsSilent = isSilent,
            batchId = if (batchId != -1L) batchId else null,
            batchType = bundle.getString("type")
        )
        analyticsApi.trackEvent(event)

        // Send the read receipt for this push
        val readAt = mapOf("read_at" to pushNotificationRepo.trueTime.safeNow().toStringServerFormat())
        // Fire-and-forget: retried up to three times with exponential backoff on the IO scheduler,
        // with failures only logged, so processing continues at once.
        pushNotificationRepo.pushNotificationEndpoint.postShopperPushesRead(shopperPushId, readAt)
            .retryExponential(3)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { codeownerLogger().w(it, "issue logging read receipt push notification") }
            )
        codeownerLogger().v("[alert $body] [extras $extras]")

        val orderItemToRefresh = helper.getOrderItemToRefresh(bundle)
        val deliveryIdForBagRefresh = helper.getDeliveryIdForBagRefresh(bundle)
        // The removal list is a JSON array string that defaults to empty, and a replace id is
        // appended to it. For example, ["a"] with replace id b cancels tags a and b before any new
        // notification is drawn.
        val idsToRemove = extras["notification_ids_to_remove"] as String? ?: "[]"
        val notificationIdsToRemove =
            serializer.fromJson(idsToRemove, List::class.java)
                .let {
                    when (val replaceId = extras["notification_id_to_replace"] as String?) {
                        null -> it
                        else -> it + replaceId
                    }
                }

        val notificationManager = NotificationManagerCompat.from(app.applicationContext)
        // Each entry is cast to String and cancelled by tag with id 0, the NotificationIdentifier
        // default.
        notificationIdsToRemove
            .map { NotificationIdentifier(tag = it as String) }
            .forEach {
                notificationManager.cancel(it.tag, it.id)
            }

        // Waitlist pushes are shown at once with the default sound and the helper's waitlist
        // notification id, skipping every later check.
        if (helper.isWaitlist(bundle)) {
            pushRenderer.showNotification(data = extras,
                soundUri = helper.pushSoundUri(sound = null),
                requestNumber = helper.getWaitlistHourNotificationId())
            return
        } else if (helper.isLocationInstruction(bundle)) {
            val locationUrl = bundle.getString("url", null)
            try {
                // The URL's last path segment carries the flag: ".../false" gives false, any text
                // other than true in any case gives false, and no segment gives true. A null URL
                // throws and is only logged.
                val locationEnabled = Uri.parse(locationUrl).lastPathSegment?.toBoolean() ?: true
                postEvent(PushNotificationEvent.NeedsLocationEvent(locationEnabled))
            } catch (e: Exception) {
                codeownerLogger().w(e)
            }
            return
        }


        // A default of 0 can't tell an absent key from zero, so containsKey decides. A missing key
        // yields null and no event, while an explicit 0 still posts GoalTimeRefresh.
        val goalTimeInSecond = bundle.getIntValue("goal_time", 0)?.takeIf {
            bundle.containsKey("goal_time")
        }
        goalTimeInSecond?.let {
            postEvent(PushNotificationEvent.GoalTimeRefresh(it))
        }

        // A positive item id refreshes that item and ends processing, unlike the bag refresh
        // below, which lets later checks run.
        if (orderItemToRefresh > 0) {
            postEvent(PushNotificationEvent.OrderItemRefresh(orderItemToRefresh, batchId))
            return
        }

        if (deliveryIdForBagRefresh > 0L) {
            postEvent(PushNotificationEvent.DeliveryBagsRefresh(deliveryIdForBagRefresh))
        }

        // Shift completion posts its event plus a metrics event stamped with the device's current
        // Date, then stops.
        if (helper.isShiftComplete(bundle)) {
            postEvent(PushNotificationEvent.ShiftComplete)
            val date = Date()
            val payload = mapOf("date" to date)
            analyticsApi.track(
                AnalyticsEvent(
                    event = "shift_metrics.push_notification",
                    properties = payload
                )
            )
            return
        }

        // Posts a fatal error through the two-argument constructor, so upgrade is false and logs
        // are uploaded; processing then continues to the later checks.
        if (helper.isNukeState(bundle)) {
            val errorContent = ISErrorContent(message = helper.getMessage(bundle))
            postEvent(
                PushNotificationEvent.FatalApiErrorResponseEvent(
                    errorContent,
                    "nuke_push_notification"
                )
            )
            analyticsApi.track(
                AnalyticsEvent(
                    "batch_diagnostics",
                    "receive_nuke_push",
                    mapOf("message" to helper.getMessage(bundle))
                )
            )
        }

        // Inbox alerts only mark communication icons stale; nothing is drawn.
        if (helper.isInboxAlert(bundle)) {
            commRepo.notifyCommunicationIconsStale()
            return
        }

        if (helper.isOrderDeliveryRefresh(bundle)) {
            val delivery: ISOrderDelivery = try {
                // A null parse result or an IOException ends processing, so later checks and the
                // default rendering are skipped.
                helper.parseDelivery(serializer, bundle) ?: return
            } catch (e: IOException) {
                codeownerLogger().w(e, "Error when trying to parse delivery from push notification")
                return
            }

            val errorLogger = codeownerLogger()
            // The patch is applied only when the delivery already exists locally. Neither the
            // lookup nor the IO-scheduled update is awaited, so the code below may run before
            // OrderDeliveryRefresh is posted.
            deliveryRepo
                .deliveryOnce(delivery.id)
                .subscribe({
                    val deliveryOpt = it.value

                    if (deliveryOpt == null) {
                        codeownerLogger().i(
                            "Received a delivery patch update notification event for non-existing delivery id",
                            LogValue("delivery_id", delivery.id)
                        )
                    } else {
                        deliveryRepo.updateFromNotification(delivery)
                            .doOnSuccess {
                                postEvent(
                                    PushNotificationEvent.OrderDeliveryRefresh(
                                        it
                                    )
                                )
                            }
                            .ignoreElement()
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(onError = codeownerLogger()::w)
                    }
                }, {
                    errorLogger.w(it)
                })
        }

        if (helper.isCertifiedDeliveryState(bundle)) {
            val status = helper.parseCertifiedDeliveryStatus(serializer, bundle)
            // A null status posts nothing.
            status?.let { postEvent(PushNotificationEvent.CertifiedDeliveryStatusReceived(it)) }
        }

        if (helper.isReferralHistory(bundle)) {
            // Referral history is shown with the default sound and a confetti icon, then
            // processing stops.
            pushRenderer.showNotification(
                extras, soundUri = helper.pushSoundUri(sound = null),
                icon = R.drawable.ic_confetti
            )
            return
        }

        if (helper.isNpsSurvey(bundle)) {
            codeownerLogger().v("Received NPS survey")
            // NPS surveys are drawn with a null sound Uri and skip the handler chain.
            pushRenderer.showNotification(extras, soundUri = null)
            return
        }

        if (helper.isCustomerVehicle(bundle)) {
            postEvent(PushNotificationEvent.CustomerVehicle)
            return
        }

        if (helper.isTestNotification(bundle)) {
            // Test pushes only post a health-check event carrying the push id; nothing is
            // displayed.
            postEvent(PushNotificationEvent.PushNotificationHealthCheck(shopperPushId))
            return
        }

        // Posts the added item's event and falls through to the handler chain and default display.
        if (helper.isItemJustAddedByCustomerPush(bundle)) {
            val item = helper.getOrderItemAddedByCustomer(bundle)
            postEvent(PushNotificationEvent.ItemJustAddedByCustomer(item, batchId))
        }

        // Ask each handler in turn; stop at the first one that handled the push
        val handled = Single.concat(pushHandlers.map { it.handlePush(extras, isBackground) })
            .filter { it }
            .takeUntil(Predicate { it })
            .single(false)
            .blockingGet()

        // A handled push, or a silent one that replaces nothing, ends here. Every other push is
        // tracked as shown and drawn by the renderer below.
        if (
            handled || (
                    helper.isSilent(extras) && extras["notification_id_to_replace"] == null
                    )
        ) {
            return
        } else {
            codeownerLogger().v(
                "push app [bg: $isBackground] [id: $shopperPushId] [data: $bundle]"
            )

            val payload = mapOf(
                "notification_data" to bundle,
                "instacart_push_id" to shopperPushId,
                "urban_airship_id" to 0,
                "background" to isBackground
            )

            analyticsApi.track(
                AnalyticsEvent(
                    event = "pushnotification.shown",
                    properties = payload
                )
            )
        }
        pushRenderer.showNotification(extras)
    }

    // Builds the "shopper" channel at high importance and the "shopper_high_priority" channel at
    // max importance with the long vibration pattern. Both share the parsed sound and the
    // sonification audio attributes.
    private fun createNotificationChannels(extras: Map<String, String>) {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        val alertSound = helper.parseAlertSound(extras)

        val defaultChannel = NotificationChannelCompat.Builder(
            "shopper",
            NotificationManagerCompat.IMPORTANCE_HIGH
        ).apply {
            setName(app.resources.getString(R.string.push_notification_channel_other))
            setVibrationEnabled(true)
            setSound(helper.pushSoundUri(sound = alertSound), audioAttributes)
        }.build()
        NotificationManagerCompat.from(app).createNotificationChannel(defaultChannel)

        val highPriorityChannel = NotificationChannelCompat.Builder(
            "shopper_high_priority",
            NotificationManagerCompat.IMPORTANCE_MAX
        ).apply {
            setName(app.resources.getString(R.string.push_notification_channel_high_priority))
            setVibrationEnabled(true)
            setVibrationPattern(VIBRATION_PATTERN_LONG)
            setSound(helper.pushSoundUri(sound = alertSound), audioAttributes)
        }.build()

        NotificationManagerCompat.from(app).createNotificationChannel(highPriorityChannel)
    }

    // Every event from this class leaves through the helper.
    fun postEvent(event: PushNotificationEvent) {
        helper.postEvent(event)
    }

    // Key for cancelling a posted notification; removal pushes supply only the tag, so id keeps
    // its default 0.
    data class NotificationIdentifier(
        val tag: String,
        val id: Int = 0,
    )
}

/** Logger of the team owning this module, or the default logger when no owner is set. */
private inline fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_notificationimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
