/*
 * Uploads one sourced-item photo as a WorkManager job. inject wires up the RPC client, analytics
 * and a cleaner from the app component. createUploadRequest turns the processed image bytes and
 * the job's input data into a CreatePhotoRequest, and performUpload sends it. On success or on
 * terminal failure the worker tracks an analytics event, then asynchronously clears the cached
 * file entry and the item's local images. The cleanup subscriptions are held until the worker
 * stops.
 */
package com.instacart.shopper.sourced.images.worker

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoUploadFailure
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoUploadSuccess
import com.instacart.shopper.log.Codeowner_sharedshopper_sourced_imagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.sourced.images.PhotoAngle
import com.instacart.shopper.sourced.images.SourcedImagesCleanerImpl
import com.instacart.shopper.workers.BaseImageUploadWorker
import dagger.internal.Preconditions
import instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoRequest
import instacart.fulfillment.public_apis.picking.sourced_image_task.v1.Image
import instacart.fulfillment.public_apis.picking.sourced_image_task.v1.ImageAngle
import instacart.fulfillment.public_apis.picking.sourced_image_task.v1.SourcedImageTaskServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.rx3.rxSingle

class SourcedImagesUploadWorker(appContext: Context, params: WorkerParameters) : BaseImageUploadWorker<SourcedImagesWorkerComponent.Parent>(appContext, params) {

  /**
   * These are set only in inject; as lateinit fields they throw if an upload callback reads them
   * first.
   */
  lateinit var sourcedImageTaskApi: SourcedImageTaskServiceApi
  lateinit var cleaner: SourcedImagesCleanerImpl
  lateinit var sourcedImagesAnalytics: SourcedImagesAnalytics

  /**
   * Holds the cleanup subscriptions started by cleanupImageFile, so onStopped can dispose any that
   * are still running.
   */
  val disposables = CompositeDisposable()

  override fun getRetryConfig(): BaseImageUploadWorker.RetryConfig = BaseImageUploadWorker.RetryConfig(0)

  override fun inject(bundle: Bundle?, parent: SourcedImagesWorkerComponent.Parent) {
    // Every dependency comes from the app component reached through the parent's factory; the
    // analytics provider is read twice, once for the base worker and once for
    // SourcedImagesAnalytics.
    val appComponent = parent.sourcedImagesWorkerComponentFactory().iSAppComponentImpl
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = appComponent.offlineModeImpl()
    sourcedImageTaskApi = appComponent.providesShoppersRpcClientProvider.get()
      .create(SourcedImageTaskServiceApi::class.java, emptyMap())
    val fileHelper = appComponent.fileHelperImpl()
    val cache = appComponent.sourcedImagesCacheProvider.get()
    val scheduler = Schedulers.io()
    // Dagger's check throws NullPointerException if the scheduler is null, before the cleaner is
    // built.
    Preconditions.checkNotNullFromProvides(scheduler)
    cleaner = SourcedImagesCleanerImpl(fileHelper, cache, scheduler)
    val api = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    sourcedImagesAnalytics = SourcedImagesAnalytics(api)
  }

  override fun onStopped() {
    super.onStopped()
    // clear disposes pending cleanups but leaves the container usable afterwards.
    disposables.clear()
  }

  override fun onUploadSuccess(file: File) {
    // Success and terminal failure send events with the same ids and run the same cleanup on the
    // file.
    extractUploadParams().run {
      sourcedImagesAnalytics.analyticsApi.trackEvent(
        StructuredEventSourcedImagesPhotoUploadSuccess(batchId, orderDeliveryId, customerOrderItemId, shopperOrderItemId, angleId.toLong())
      )
      cleanupImageFile(angleId, shopperOrderItemId, file)
    }
  }

  override fun onUploadTerminalFailure(file: File) {
    extractUploadParams().run {
      sourcedImagesAnalytics.analyticsApi.trackEvent(
        StructuredEventSourcedImagesPhotoUploadFailure(batchId, orderDeliveryId, customerOrderItemId, shopperOrderItemId, angleId.toLong())
      )
      cleanupImageFile(angleId, shopperOrderItemId, file)
    }
  }

  override fun performUpload(createUploadRequest: Any?): Single<*> {
    // The cast throws if the base class passes null or any type other than CreatePhotoRequest;
    // rxSingle runs the suspending CreatePhoto call and emits its response.
    val photoRequest = createUploadRequest as CreatePhotoRequest
    return rxSingle {
      sourcedImageTaskApi.CreatePhoto(photoRequest)
    }
  }

  override fun createUploadRequest(data: BaseImageUploadWorker.ProcessedImageData): CreatePhotoRequest {
    val params = extractUploadParams()

    return CreatePhotoRequest(
      params.orderDeliveryId,
      params.shopperOrderItemId,
      params.batchId,
      Image(
        data.imageBytes,
        data.mimeType,
        null
      ),
      when (params.angleId) {
        // Nutrition photos are sent as the side angle, and any angle id that matches none of the
        // four PhotoAngle ids becomes UNKNOWN.
        PhotoAngle.AngleFront.id -> ImageAngle.IMAGE_ANGLE_FRONT
        PhotoAngle.AngleBack.id -> ImageAngle.IMAGE_ANGLE_BACK
        PhotoAngle.AngleNutrition.id -> ImageAngle.IMAGE_ANGLE_SIDE
        PhotoAngle.AngleAdditional.id -> ImageAngle.IMAGE_ANGLE_ADDITIONAL
        else -> ImageAngle.IMAGE_ANGLE_UNKNOWN
      }
    )
  }

  /**
   * Updates the cached entry for the image and cleans up the item's local files; errors are logged.
   */
  fun cleanupImageFile(angleId: Int, shopperOrderItemId: Long, file: File) {
    val imagesCleaner = cleaner
    val absolutePath = file.absolutePath
    val cache = imagesCleaner.cache
    // First it nulls the cache entry for this item, angle and path on the cache's scheduler, then
    // it removes the item's local path on the cleaner's IO scheduler; onErrorComplete on each part
    // ends a failed step quietly instead of stopping the chain.
    val cacheCleanup = Completable
      .fromAction { cache.setFileNull(shopperOrderItemId, angleId, absolutePath) }
      .subscribeOn(cache.scheduler)
      .andThen(
        Completable
          .fromAction { imagesCleaner.removeImageLocalPath(shopperOrderItemId) }
          .subscribeOn(imagesCleaner.ioScheduler)
          .onErrorComplete()
      )
      .onErrorComplete()
    // Appends one more removal of the item's local path after cacheCleanup, again with its error
    // swallowed.
    val fullCleanup = cleaner.let { itemCleaner ->
      cacheCleanup.andThen(
        Completable
          .fromAction { itemCleaner.removeImageLocalPath(shopperOrderItemId) }
          .subscribeOn(itemCleaner.ioScheduler)
          .onErrorComplete()
      )
    }
    val team = Codeowner_sharedshopper_sourced_imagesimpl.CODEOWNER
    // The codeowner's logger is looked up in teamTimberLoggers, and !! throws if the map has no
    // entry for it; otherwise the plain TimberLogger is used.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // Nothing runs until this subscription, which is added to disposables so that onStopped can
    // cancel it.
    fullCleanup
      .subscribeBy(onError = logger::e)
      .addTo(disposables)
  }

  /**
   * Holds the ids read from the worker's input data; the request builder and both analytics events
   * use them.
   */
  data class UploadParams(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val angleId: Int
  )

  /**
   * Each missing key yields 0; customerOrderItemId is read from the key
   * customer_order_delivery_id.
   */
  fun extractUploadParams() = UploadParams(
    batchId = inputData.getLong("batch_id", 0L),
    orderDeliveryId = inputData.getLong("order_delivery_id", 0L),
    customerOrderItemId = inputData.getLong("customer_order_delivery_id", 0L),
    shopperOrderItemId = inputData.getLong("shopper_order_item_id", 0L),
    angleId = inputData.getInt("angle_id", 0)
  )
}
