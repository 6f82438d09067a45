/*
 * Declares the operations that classify an incoming push payload, pull ids and nested JSON objects
 * out of it, and publish the resulting events. Payloads arrive either as a String map or as an
 * Android Bundle, and each method takes one specific form, so callers must pass the form that
 * method expects. Events handed to postEvent or postNukeEvent reach subscribers through
 * notifications. Parse methods that decode JSON take the MoshiSerializer from the caller rather
 * than holding one.
 */
package com.instacart.shopper.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.instacart.rx.CacheRelay
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.data.ISOutagePush

interface PushNotificationHelper {

    /**
     * Stream that subscribers observe for every event posted through postEvent and postNukeEvent.
     */
    val notifications: CacheRelay<PushNotificationEvent>

    /**
     * Reports a fatal API response; errorContent may be null, and requestUrl names the request
     * that failed.
     */
    fun postNukeEvent(
        errorContent: ISErrorContent?,
        requestUrl: String
    )

    fun postEvent(event: PushNotificationEvent)

    fun isReducedPayloadBatchAssignment(data: Map<String, String>): Boolean

    /**
     * Unlike isReducedPayloadBatchAssignment, this also depends on the payload's version field,
     * not only its type.
     */
    fun isBatchAssignment(data: Map<String, String>): Boolean

    fun isQueuedBatch(data: Bundle): Boolean

    fun isSilent(data: Map<String, String>): Boolean

    fun isBackgroundOnly(data: Map<String, String>): Boolean

    fun isExcludingLfwScreens(data: Map<String, String>): Boolean

    fun isExcludingOfflineState(data: Map<String, String>): Boolean

    fun isLfwGoOnline(data: Map<String, String>): Boolean

    fun isLfwPositioningGuarantee(data: Map<String, String>): Boolean

    fun isTestNotification(data: Bundle): Boolean

    fun isLocationInstruction(data: Bundle): Boolean

    fun isUploadLogs(data: Map<String, String>): Boolean

    fun isReplacementBatch(data: Bundle): Boolean

    fun isNukeState(intent: Bundle): Boolean

    fun isNpsSurvey(intent: Bundle): Boolean

    fun isTipThanks(data: Map<String, String>): Boolean

    fun isShiftComplete(data: Bundle): Boolean

    fun isWaitlist(data: Bundle): Boolean

    fun isReferralHistory(data: Bundle): Boolean

    fun isCustomerVehicle(data: Bundle): Boolean

    fun isInboxAlert(data: Bundle): Boolean

    fun isChatAlert(data: Bundle): Boolean

    fun isOutageAlert(data: Map<String, String>): Boolean

    fun isTriggerBatchesPoll(data: Map<String, String>): Boolean

    fun disableScreenTakeover(data: Bundle): Boolean

    fun pushType(data: Map<String, String>): String?

    fun shopperPushId(data: Map<String, String>): String?

    fun parseDelivery(moshiSerializer: MoshiSerializer, data: Bundle): ISOrderDelivery?

    fun parseOutage(moshiSerializer: MoshiSerializer, data: Map<String, String>): ISOutagePush

    /**
     * These batch-id parsers return null rather than throwing when the payload has another type or
     * the id is absent or not numeric.
     */
    fun parseReplacedBatchId(data: Bundle): Long?

    fun parseBatchReplacementId(data: Bundle): Long?

    fun getMessage(data: Bundle): String

    fun parseReferralHistory(url: String, data: Intent): Uri

    /**
     * Unlike the nullable parsers, this fails with an exception when the batch id is missing.
     */
    fun getBatchId(data: Map<String, String>): Long

    fun pushSoundUri(sound: String?): Uri

    fun parseAlertSound(data: Map<String, String>): String?

    fun getWaitlistHourNotificationId(): Int

    fun parseQueuedBatchId(data: Bundle): Long?

    fun parseCurrentBatchIdInQueued(data: Bundle): Long?

    fun getOrderItemToRefresh(data: Bundle): Long

    fun parseBatch(moshiSerializer: MoshiSerializer, data: Map<String, String>): ISBatch

    fun isOrderDeliveryRefresh(data: Bundle): Boolean

    fun isItemJustAddedByCustomerPush(data: Bundle): Boolean

    fun getOrderItemAddedByCustomer(data: Bundle): Long

    fun parseCertifiedDeliveryStatus(moshiSerializer: MoshiSerializer, data: Bundle): CertifiedDeliveryStatus?

    fun isCertifiedDeliveryState(data: Bundle): Boolean

    /**
     * Returns -1 when the URL carries no delivery id, the same sentinel that getOrderItemToRefresh
     * and getOrderItemAddedByCustomer use.
     */
    fun getDeliveryIdForBagRefresh(data: Bundle): Long
}
