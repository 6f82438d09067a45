/*
 * Writes receipt-photo log lines that always carry the batch id, the delivery id and an
 * OCR-extraction flag. When an event name is given, it also tracks an analytics event carrying the
 * two ids. Priority comes in as an android.util.Log integer, such as Log.ERROR from the
 * log(result) extension, and is mapped to a logger level.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_receiptimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.receipt_ocr.BlinkReceiptRouletteImpl

class ReceiptLoggerImpl(
    private val batchId: Long,
    private val deliveryId: Long,
    private val analyticsApi: AnalyticsApi,
    blinkRouletteImpl: BlinkReceiptRouletteImpl
) : ReceiptLogger {

    /**
     * Built once at construction, so the extraction flag reflects the roulette state when the
     * logger is created, not when each line is logged.
     */
    private val logAttrs: Array<LogValue> = arrayOf(
        LogValue("batch_id", batchId),
        LogValue("order_delivery_id", deliveryId),
        LogValue("has_receipt_ocr_extraction", blinkRouletteImpl.hasReceiptCheckOcrExtraction())
    )

    override fun log(
        priority: Int,
        message: String,
        eventName: String?,
        throwable: Throwable?
    ) {
        // Use the code owner's team logger when one is set
        val team: Team? = Codeowner_sharedshopper_delivery_receiptimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        // The throwable may be null; the same attributes are appended to every line this instance
        // writes.
        logger
            .tag("receipt-photo")
            .log(Logger.Level.fromPriority(priority), throwable, message, *logAttrs)

        // If event name not null, track an analytics event
        eventName?.let {
            // The event is tracked in addition to the log line, and its properties hold only the
            // two ids, not the message or the extraction flag.
            analyticsApi.track(
                AnalyticsEvent(
                    event = eventName,
                    properties = mapOf(
                        "batch_id" to batchId,
                        "order_delivery_id" to deliveryId
                    )
                )
            )
        }
    }
}
