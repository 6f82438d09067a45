/*
 * Starts receipt OCR scanning of a delivery's saved receipt frames as a serialized job, skipping
 * deliveries that already carry a receiptOcr value. When the job runs, it loads the delivery once.
 * A null delivery is logged as a warning and completes. An existing receiptOcr is logged verbosely
 * and completes. Otherwise all receipt paths go to scanReceiptFrames with the delivery's OCR
 * country code.
 */
package com.instacart.shopper.core_job

import android.util.Log
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable

/**
 * The paths list is serialized with the ids and passed unchanged to scanReceiptFrames.
 */
@JsonClass(generateAdapter = true)
class ISProcessPosReceiptsTapeJob(
  @Json(name = "batchId") val batchId: Long,
  @Json(name = "deliveryId") val deliveryId: Long,
  @Json(name = "receiptPaths") val receiptPaths: List<String>
) : BaseJob {

  @Transient private val deliveryRepo = ComponentHolder
    .requireComponent(CoreJobParent::class.java)
    .deliveryRepo()

  @Transient private val deliveryReceiptApiFactory = ComponentHolder
    .requireComponent(CoreJobParent::class.java)
    .deliveryReceiptApiFactory()

  @Transient private val receiptLoggerFactory = ComponentHolder
    .requireComponent(CoreJobParent::class.java)
    .receiptLoggerFactory()
  /**
   * Both lazy values are built from this job's batchId and deliveryId. The API object is created
   * only when a scan is actually needed.
   */
  private val receiptLogger: ReceiptLogger by lazy { receiptLoggerFactory.create(batchId, deliveryId) }
  private val deliveryReceiptApi: DeliveryReceiptApi by lazy { deliveryReceiptApiFactory.create(batchId, deliveryId) }

  override fun getId(): Long = deliveryId

  override fun executeWork(): Completable {
    // defer builds the chain at subscription, so the delivery is read on each run rather than when
    // executeWork is called.
    return Completable.defer {
      deliveryRepo.deliveryOnce(deliveryId)
      .flatMapCompletable { delivery ->
        val d = delivery.value
        if (d != null) {
          if (d.clientSettings.receiptOcr != null) {
            // log through the code owner's team logger, falling back to the default one
            val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("receipt ocr exists, skipping")
            Completable.complete()
          } else {
            // A null country code is sent as an empty string. ignoreElement discards the scan
            // result, so the job completes when the scan succeeds and fails with its error
            // otherwise.
            deliveryReceiptApi.scanReceiptFrames(d.clientSettings.receiptOcrCountryCode.orEmpty(), receiptPaths)
              .ignoreElement()
          }
        } else {
          // A missing delivery ends the job as complete without scanning, rather than failing it.
          receiptLogger.log(Log.WARN, "receipt ocr delivery null!!")
          Completable.complete()
        }
      }
    }
  }
}
