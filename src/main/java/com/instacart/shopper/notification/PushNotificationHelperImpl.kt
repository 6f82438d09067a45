/*
 * Implements the push helper by reading fixed keys out of the message payload. Most predicates
 * either compare the type value exactly or test whether the url value contains a fragment, and the
 * Long getters match the url against regexes on the telvaren scheme. Nested JSON under batch,
 * order_delivery, outage_information and state is decoded through the caller's MoshiSerializer.
 * Sound names resolve through the injected resource map, with a built-in fallback. postEvent and
 * postNukeEvent push into eventsRelay, which is the same object exposed as notifications.
 */
package com.instacart.shopper.notification

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.instacart.rx.CacheRelay
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.data.ISOutagePush
import java.util.regex.Pattern
import kotlin.random.Random
import okio.buffer
import okio.source

/**
 * soundNameToRes maps the alert_sound names a payload may carry to raw resource ids; any name
 * absent from it falls back to the default sound.
 */
class PushNotificationHelperImpl(
    private val app: Application,
    private val soundNameToRes: HashMap<String, Int>,
) : PushNotificationHelper {
    /**
     * A single relay instance; notifications is an alias of it, so subscribers see every event
     * accepted here.
     */
    val eventsRelay: CacheRelay<PushNotificationEvent> = CacheRelay()
    override val notifications = eventsRelay

    /**
     * Compiled once on first use and shared by isItemJustAddedByCustomerPush and
     * getOrderItemAddedByCustomer, whereas the refresh and bag patterns below are compiled on
     * every call.
     */
    private val orderItemAddedUrl = lazy { Pattern.compile("telvaren://order_item/([\\d]+)/add") }

    override fun postEvent(event: PushNotificationEvent) {
        eventsRelay.accept(event)
    }

    override fun postNukeEvent(errorContent: ISErrorContent?, requestUrl: String) {
        // A null error payload becomes a default ISErrorContent, so the posted event never carries
        // null.
        postEvent(PushNotificationEvent.FatalApiErrorResponseEvent(errorContent ?: ISErrorContent(), requestUrl))
    }

    /**
     * Checks only the type; unlike isBatchAssignment it ignores the version field.
     */
    override fun isReducedPayloadBatchAssignment(data: Map<String, String>) =
        with (pushType(data)) {
            this == "batch_acceptance_dashboard" ||
                    this == "runner_batch_acceptance_dashboard"
        }

    override fun isBatchAssignment(data: Map<String, String>): Boolean {
        val isClassicBatchAssignment = batchAssignmentTypes.contains(pushType(data))
        val isReducedPayloadBatchAssignment = batchAssignmentTypesReducedPayload.contains(pushType(data))
        return if (isClassicBatchAssignment || isReducedPayloadBatchAssignment) {
            // Example: type batch_acceptance with version "3" gives true, and version "4" gives
            // false; a missing or non-numeric version reads as 0 and so counts as an assignment.
            val version = data["version"]?.toIntOrNull() ?: 0
            version < 4
        } else {
            false
        }
    }
    val batchAssignmentTypes = listOf("batch_acceptance")

    val batchAssignmentTypesReducedPayload = listOf(
        "batch_acceptance_dashboard",
        "runner_batch_acceptance_dashboard"
    )

    override fun isQueuedBatch(data: Bundle): Boolean =
        data.getString("type") == "queued_batch"

    /**
     * This and the flag checks below are true only when the value equals true, ignoring case; a
     * missing key or any other text gives false.
     */
    override fun isSilent(data: Map<String, String>) = data["silent"]?.toBoolean() == true
    override fun isBackgroundOnly(data: Map<String, String>): Boolean = data["is_background_only"]?.toBoolean() == true
    override fun isExcludingLfwScreens(data: Map<String, String>): Boolean = data["should_hide_on_lfw_screen"]?.toBoolean() == true
    override fun isExcludingOfflineState(data: Map<String, String>): Boolean = data["should_hide_when_offline"]?.toBoolean() == true
    /**
     * Positioning-guarantee payloads are excluded first; otherwise the url must contain lfw and
     * one of the two request flags, each matched as a plain substring.
     */
    override fun isLfwGoOnline(data: Map<String, String>): Boolean =
        !isLfwPositioningGuarantee(data) &&
            urlContains("lfw", data) &&
            (urlContains("request_go_online=true", data) || urlContains("request_go_offline=true", data))

    override fun isLfwPositioningGuarantee(data: Map<String, String>): Boolean =
        data["type"] == "positioning_guarantee"

    override fun isTestNotification(data: Bundle): Boolean =
        data.getString("type") == "test_push_notification"

    /**
     * A substring test, so needs_location anywhere in the url matches, including inside a query
     * string.
     */
    override fun isLocationInstruction(data: Bundle): Boolean =
        urlContains(data, "needs_location")

    override fun isUploadLogs(data: Map<String, String>): Boolean =
        data["type"] == "upload_logs"

    override fun isReplacementBatch(data: Bundle): Boolean =
        data.getString("type") == "batch_replacement"

    /**
     * Exact equality, unlike the substring checks used for most url-based types.
     */
    override fun isNukeState(intent: Bundle) =
        intent.getString("url") == "telvaren://nuke"

    override fun isNpsSurvey(intent: Bundle) =
        urlContains(intent, "survey/nps")

    override fun isTipThanks(data: Map<String, String>): Boolean =
        data["type"] == "tip_thanks"

    override fun isShiftComplete(data: Bundle): Boolean =
        urlContains(data, "shift_complete")

    override fun isWaitlist(data: Bundle): Boolean =
        urlContains(data, "shifts/available")

    override fun isReferralHistory(data: Bundle): Boolean =
        urlContains(data, "referral_history")

    override fun isCustomerVehicle(data: Bundle): Boolean =
        data.getString("type") == "customer_vehicle_update"

    override fun isInboxAlert(data: Bundle): Boolean =
        data.getString("type") == "inbox_action"

    override fun isChatAlert(data: Bundle): Boolean =
        data.getString("type") == "chat_message"

    override fun isOutageAlert(data: Map<String, String>): Boolean =
        urlContains("health_dashboard", data)

    override fun isTriggerBatchesPoll(data: Map<String, String>): Boolean =
        data["trigger_batch_list_poll"]?.toBoolean() == true

    /**
     * A missing key gives false; only a value equal to true, ignoring case, enables it.
     */
    override fun disableScreenTakeover(data: Bundle) =
        data.getString("disable_screen_takeover")?.toBoolean() ?: false


    override fun pushType(data: Map<String, String>): String? = data["type"]
    override fun shopperPushId(data: Map<String, String>): String? = data["shopper_push_id"]
    /**
     * An absent order_delivery is decoded from an empty JSON object instead of returning null
     * directly.
     */
    override fun parseDelivery(moshiSerializer: MoshiSerializer, data: Bundle): ISOrderDelivery? =
        moshiSerializer.fromJson(data.getString("order_delivery") ?: "{}", ISOrderDelivery::class.java)

    /**
     * Falls back to a default ISOutagePush only when the key is missing; a present value always
     * goes to the serializer.
     */
    override fun parseOutage(moshiSerializer: MoshiSerializer, data: Map<String, String>): ISOutagePush =
        data["outage_information"]?.let { moshiSerializer.fromJson(it, ISOutagePush::class.java) } ?: ISOutagePush()

    /**
     * Null unless the type is batch_replacement and replaced_batch_id parses as a Long; the catch
     * turns any exception raised while reading into null as well.
     */
    override fun parseReplacedBatchId(data: Bundle) = try {
        if (isReplacementBatch(data)) {
            data.getString("replaced_batch_id")?.toLongOrNull()
        } else {
            null
        }
    } catch (ignore: Exception) {
        null
    }

    /**
     * Same rules as parseReplacedBatchId, but reads new_batch_id.
     */
    override fun parseBatchReplacementId(data: Bundle) = try {
        if (isReplacementBatch(data)) {
            data.getString("new_batch_id")?.toLongOrNull()
        } else {
            null
        }
    } catch (ignore: Exception) {
        null
    }

    /**
     * Returns an empty string when message is absent or null.
     */
    override fun getMessage(data: Bundle) = data.getString("message", "")

    /**
     * Builds a deep-link Uri by copying the referral_info fields into query parameters and then
     * appending type. With no extras or no referral_info, the url is parsed unchanged.
     */
    override fun parseReferralHistory(url: String, intent: Intent): Uri {
        val referralData = with(intent.extras) {
            this?.getString("referral_info")
        } ?: return Uri.parse(url)

        // Flatten the JSON-like payload into "key:value" entries
        val formattedReferralData = referralData
            .replace("{", "").replace("}", "").replace("\"", "")
            .split(",")

        // Example: {"code":"A1","amount":"5"} yields the pieces code:A1 and amount:5, giving the
        // pairs code=A1 and amount=5. A piece whose value contains a colon splits into more than
        // two parts and is dropped, as is one with an empty key; commas inside a value also split
        // it.
        val map = mutableListOf<Pair<String, String>>()
        formattedReferralData.forEach {
            val keyAndValue = it.split(":")
            if (keyAndValue.size == 2 && keyAndValue[0].isNotEmpty()) {
                val key = keyAndValue[0]
                val value = keyAndValue[1]
                map.add(key to value)
            }
        }

        return with(Uri.parse(url).buildUpon()) {
            // toMap keeps the last value for a repeated key, so each key is appended only once.
            map.toMap().forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
            // type is appended after the referral fields, so it comes last in the query.
            appendQueryParameter("type", with(intent.extras) {
                this?.getString("type")
            })
                .build()
        }
    }

    override fun getBatchId(data: Map<String, String>): Long {
        // Throws instead of defaulting, and puts shopper_push_id in the message to identify the
        // push.
        return data["batch_id"]?.toLongOrNull() ?: throw IllegalStateException("batch_id is not available for shopper_push_id [${data["shopper_push_id"]}]")
    }

    override fun pushSoundUri(soundName: String?) = Uri.parse(
        "android.resource://${app.packageName}/" +
                "${soundName?.let { soundNameToRes[it] } ?: R.raw.sfx_notification}")

    override fun parseAlertSound(data: Map<String, String>): String? = data["alert_sound"]

    /**
     * Draws a new random id from 0 to Int.MAX_VALUE - 1 on each call, so successive waitlist
     * notifications normally get distinct ids and don't replace one another.
     */
    override fun getWaitlistHourNotificationId(): Int = Random.nextInt(0, Int.MAX_VALUE)

    /**
     * Null unless the type is queued_batch and batch_id parses as a Long.
     */
    override fun parseQueuedBatchId(data: Bundle) = try {
        if (isQueuedBatch(data)) {
            data.getString("batch_id")?.toLongOrNull()
        } else {
            null
        }
    } catch (ignore: Exception) {
        null
    }

    /**
     * Reads current_batch_id from the same queued_batch payload, under the same null rules.
     */
    override fun parseCurrentBatchIdInQueued(data: Bundle) = try {
        if (isQueuedBatch(data)) {
            data.getString("current_batch_id")?.toLongOrNull()
        } else {
            null
        }
    } catch (ignore: Exception) {
        null
    }

    override fun getOrderItemToRefresh(data: Bundle): Long {
        val url = data.getString("url", null)
        if (!url.isNullOrBlank()) {
            val pattern = Pattern.compile("telvaren://order_items/([\\d]+)/refresh")
            val matcher = pattern.matcher(url)

            if (matcher.matches()) {
                return try {
                    // Digits too long for a Long make toLong throw, and the catch maps that to -1.
                    matcher.group(1)?.toLong() ?: -1L
                } catch (ignore: Exception) {
                    -1L
                }
            }
        }
        return -1L
    }

    override fun getDeliveryIdForBagRefresh(data: Bundle): Long {
        val url = data.getString("url", null)
        if (!url.isNullOrBlank()) {
            val pattern = Pattern.compile("telvaren://order_deliveries/([\\d]+)/bags")
            val matcher = pattern.matcher(url)

            if (matcher.matches()) {
                return try {
                    matcher.group(1)?.toLong() ?: -1L
                } catch (ignore: Exception) {
                    -1L
                }
            }
        }
        return -1L
    }

    companion object {
        /**
         * The Bundle and Map overloads take their arguments in opposite order; both return false
         * when url is absent.
         */
        fun urlContains(data: Bundle, text: String) =
            data.getString("url")?.contains(text) ?: false

        fun urlContains(text: String, data: Map<String, String>) =
            data["url"]?.contains(text) ?: false
    }
    /**
     * A missing batch key is decoded from an empty JSON object.
     */
    override fun parseBatch(moshiSerializer: MoshiSerializer, data: Map<String, String>): ISBatch =
        moshiSerializer.fromJson(data["batch"] ?: "{}", ISBatch::class.java)

    override fun isOrderDeliveryRefresh(data: Bundle): Boolean =
        data.getString("type")?.equals("order_delivery", ignoreCase = true) == true

    override fun isItemJustAddedByCustomerPush(data: Bundle): Boolean =
        (data.getString("url", null)?.let {
            orderItemAddedUrl.value.matcher(it).matches()
        }) ?: false


    /**
     * Uses the same pattern as isItemJustAddedByCustomerPush, so a url that passes that check
     * yields its id here; no match or overflow gives -1.
     */
    override fun getOrderItemAddedByCustomer(data: Bundle): Long {
        val url = data.getString("url", null)
        if (!url.isNullOrBlank()) {
            val matcher = orderItemAddedUrl.value.matcher(url)

            if (matcher.matches()) {
                return try {
                    matcher.group(1)?.toLong() ?: -1L
                } catch (ignore: Exception) {
                    -1L
                }
            }
        }
        return -1L
    }

    /**
     * state defaults to an empty JSON object only when the key is missing; the string is wrapped
     * in an okio buffered source before decoding.
     */
    override fun parseCertifiedDeliveryStatus(
        moshiSerializer: MoshiSerializer,
        data: Bundle
    ): CertifiedDeliveryStatus? =
        data.getString("state", "{}").byteInputStream()
            .let { it.source().buffer().let { source -> moshiSerializer.fromJson(source, CertifiedDeliveryStatus::class.java) } }

    override fun isCertifiedDeliveryState(data: Bundle): Boolean =
        data.getString("type") == "certified_delivery_state"

}
