/*
 * Uploads one saved receipt image for a delivery as a serialized job. ISImageUtils.scaleImage runs
 * on the file first, and any failure there is only logged. Then the delivery is loaded once and
 * the image is posted with that delivery's receiptOcr setting. On success the local file is
 * deleted. On failure, an HTTP 422 deletes the file and still fails the job, a missing file ends
 * the job as complete, and any other error propagates.
 */
package com.instacart.shopper.core_job

import android.graphics.BitmapFactory
import android.util.Log
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.rpc.RpcException
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException
import java.io.File
import java.io.FileNotFoundException

/**
 * Only the three constructor properties are written to and read from JSON, under these exact
 * names.
 */
@JsonClass(generateAdapter = true)
class ISPostPosReceiptServerTapeJob(
  @Json(name = "batchId") val batchId: Long,
  @Json(name = "deliveryId") val deliveryId: Long,
  @Json(name = "receiptPath") val receiptPath: String
) : BaseJob {

  /**
   * This is resolved from ComponentHolder each time a job is constructed, including when it is
   * rebuilt from JSON, so the component must already be registered by then.
   */
  @Transient private val repo = ComponentHolder
    .requireComponent(CoreJobParent::class.java)
    .deliveryRepo()

  @Transient private val receiptLoggerFactory = ComponentHolder
    .requireComponent(CoreJobParent::class.java)
    .receiptLoggerFactory()
  /**
   * It is created on the first log call, from the ids held by this instance.
   */
  private val receiptLogger: ReceiptLogger by lazy { receiptLoggerFactory.create(batchId, deliveryId) }

  override fun getId(): Long = deliveryId

  override fun executeWork(): Completable {
    return Completable
      .fromSupplier {
        // Any error here, including a missing file, is absorbed by the next onErrorResumeNext, so
        // the upload below still runs.
        ISImageUtils.scaleImage(File(receiptPath), 0)
      }
      .onErrorResumeNext {
        // File.length() returns 0 when the file does not exist.
        receiptLogger.log(Log.WARN, "image scale failed for $receiptPath size ${File(receiptPath).length()}")
        Completable.complete()
      }
      .andThen(
        repo.deliveryOnce(deliveryId)
          .map { it.value() as ISOrderDelivery }
          .flatMapCompletable { delivery ->
            repo.postReceiptImage(
              batchId,
              deliveryId,
              ReceiptScan(
                receiptPath,
                delivery.clientSettings.receiptOcr
              )
            )
          }
      )
      .doOnComplete {
        // This runs only after the post completes, so the file is kept whenever the upload fails
        // with an error other than 422.
        receiptLogger.log(Log.INFO, "receipt upload success for $receiptPath")
        // delete local files after successful upload
        File(receiptPath).delete()
      }
      .onErrorResumeNext { e ->
        val errorCode = when (e) {
          is HttpException -> e.code()
          is RpcException -> e.httpCode
          else -> null
        }

        // 422: the server could not process the uploaded image
        val unprocessable = errorCode == 422

        // Example: a 422 from either exception type logs the decoded bitmap's dimensions (null if
        // undecodable), deletes the file and re-emits the error.
        if (unprocessable) {
          val bitmap = BitmapFactory.decodeFile(receiptPath)
          receiptLogger.log(
            Log.WARN,
            "receipt upload error unprocessable, bitmap size ${bitmap?.width}, ${bitmap?.height} for $receiptPath"
          )
          File(receiptPath).delete()
          Completable.error(e)
        } else if (e is FileNotFoundException || e.cause is FileNotFoundException) {
          receiptLogger.log(
            Log.WARN,
            "receipt upload error, file missing for $receiptPath"
          )
          Completable.complete()
        } else {
          Completable.error(e)
        }
      }
  }
}
