/*
 * Turns the options, warehouse location id and forcemark data prepared upstream into one
 * verification Output by uploading the item photo and polling the image-match service for a
 * verdict. The apply chain reads the first barcode and pairs it with the photo file. It then
 * uploads through uploadImageFile, which shrinks the photo with scaledJpeg, waits the initial
 * delay, and polls GetStatus with exponential backoff until a final status arrives. Upload
 * failure, exhausted or failed polling, and the overall feature_duration_ms timeout all fall back
 * to SameItem, and only a WRONG_ITEM status yields Output.WrongItem. Every stage reads its ids,
 * clock, scheduler and analytics from the shared ProductVerificationProtoImpl.
 */
package com.instacart.shopper.picking.product.verification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationFeatureDurationExceeded
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationImageUploadFailed
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollEnded
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollMaxAttemptsReached
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollStarted
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.forcemark.core.ForcemarkItemData
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultScreenContent
import com.instacart.shopper.picking.product.verification.ProductVerificationProto.Output
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.ItemImageMatchOptions
import instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest
import instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusRequest
import instacart.fulfillment.public_apis.picking.item_image_match.v1.ImageMatchStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle
import okio.ByteString.Companion.toByteString

/**
 * Uploads the item photo, scaled to the configured size and quality, with the scanned barcode and
 * returns the ids the status polling needs.
 */
private suspend fun uploadImageFile(
  impl: ProductVerificationProtoImpl,
  data: ForcemarkItemData,
  file: File,
  imageConfig: ItemImageMatchOptions.ImageConfig?,
  barcode: ISOptional<String>
): ProductVerificationProto.ImageResponse {
  // The order, batch and order-item ids come from impl, and scan_code takes whatever the barcode
  // optional holds, which is the empty optional substituted upstream when no barcode was read.
  val response = impl.itemImageMatchServiceApi.CreateRequest(
    CreateRequestRequest(
      order_delivery_id = impl.orderDeliveryId,
      batch_id = impl.batchId.value,
      image = CreateRequestRequest.Image(
        data_ = scaledJpeg(file, imageConfig).toByteString(),
        mime_type = "image/jpeg"
      ),
      shopper_order_item_id = impl.orderItemId,
      scan_code = barcode.value,
      item_id = data.itemInForceMark.id,
      source = data.source.toCreateRequestRequestSource()
    )
  )
  // Both ids are sent back in every GetStatusRequest, so each poll asks about exactly this
  // uploaded photo.
  return ProductVerificationProto.ImageResponse.Success(
    response.shopper_picking_photo_id,
    response.item_image_match_request_id
  )
}

/**
 * The photo as JPEG, its longer side at most max_dimension and at image_quality; without a config
 * (or with zeros) the file's own bytes are sent.
 */
private fun scaledJpeg(file: File, imageConfig: ItemImageMatchOptions.ImageConfig?): ByteArray {
  if (imageConfig == null || imageConfig.max_dimension <= 0 || imageConfig.image_quality <= 0) {
    return file.readBytes()
  }
  // decodeFile returns null for a file it cannot decode as an image; the raw bytes are then sent
  // instead of failing the upload.
  val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file.readBytes()
  // Scale is capped at 1 so small photos are never enlarged: max_dimension 1024 on a 4000x3000
  // photo gives 0.256 and 1024x768, while an 800x600 photo keeps scale 1 and is only re-encoded at
  // image_quality.
  val scale = minOf(1f, imageConfig.max_dimension.toFloat() / maxOf(bitmap.width, bitmap.height))
  // coerceAtLeast(1) keeps a very thin side from rounding to zero, e.g. 5000x2 with max_dimension
  // 1000 gives 1000x0.4, which becomes 1000x1; true requests filtered scaling.
  val scaled = Bitmap.createScaledBitmap(
    bitmap,
    (bitmap.width * scale).toInt().coerceAtLeast(1),
    (bitmap.height * scale).toInt().coerceAtLeast(1),
    true
  )
  return ByteArrayOutputStream().use { out ->
    scaled.compress(Bitmap.CompressFormat.JPEG, imageConfig.image_quality, out)
    out.toByteArray()
  }
}

/**
 * Runs the photo verification for one order item as an RxJava Function over the Triple built by
 * ForcemarkTripleZipper, returning a Single that always emits an Output unless the photo file
 * itself cannot be produced.
 */
@Suppress("LocalVariableName")
internal class VerifyItemFlow(
  private val impl: ProductVerificationProtoImpl
) : Function<Triple<ItemImageMatchOptions, Long, ForcemarkItemData>, Single<Output>> {

  override fun apply(triple: Triple<ItemImageMatchOptions, Long, ForcemarkItemData>): Single<Output> {
    // warehouseLocationId may be the -1 fallback from the zipper; it is only used in analytics
    // events here.
    val (options, warehouseLocationId, data) = triple

    // When the options carry no polling config, the one from the default config is used, so
    // polling always has attempts, delays and a backoff factor.
    val pollingConfig = options.polling_config ?: PollAgainException.defaultConfig.polling_config!!
    val imageConfig = options.image_config

    // zipWith waits for both the barcode and the photo file; an error from the photo-file Single
    // is not caught in this chain and reaches the subscriber unless the timeout fires first.
    return impl.productVerificationInteraction
        .barcode
        .firstOrError()
        //Ignore error here, if we can't find barcode def just goto next flow.
        .onErrorResumeNext { Single.just(ISOptional<String>(null)) }
        .zipWith(
            impl.pickingImage.imageMatchFile(impl.batchId.value, impl.orderItemId)
        ) { optional, file -> optional to file }
        .flatMap { (barcodeOptional, file) ->
          rxSingle(impl.ioDispatcher) {
            // rxSingle runs the suspend upload on ioDispatcher, and each retry from
            // retryExponential re-runs the whole block, including decoding and scaling the photo
            // again.
            uploadImageFile(impl, data, file, imageConfig, barcodeOptional)
          }.retryExponential()
              .onErrorResumeNext {
                // Reached only once the upload retries are exhausted; the Failure then skips
                // polling, but it still waits through the initial delay before resolving to
                // SameItem.
                impl.analyticsApi.trackEvent(
                    StructuredEventProductVerificationImageUploadFailed(
                        batchId = impl.batchId.value,
                        orderDeliveryId = impl.orderDeliveryId,
                        orderItemId = impl.orderItemId,
                        itemId = data.itemInForceMark.id,
                        warehouseLocationId = warehouseLocationId
                    )
                )
                // Simply returning the Failure as it will all be handled downstream
                Single.just(ProductVerificationProto.ImageResponse.Failure())
              }
        }
        .flatMap { response ->
          Single.just(response)
              .delay(
                  pollingConfig.initial_delay_ms.toLong(), TimeUnit.MILLISECONDS, impl.scheduler
              )
        }
        .flatMap { response: ProductVerificationProto.ImageResponse ->
          when (response) {
            is ProductVerificationProto.ImageResponse.Failure -> {
              // Immediately proceed to the next screen in failure mode without polling.
              Single.just(Output.SameItem(data.itemInForceMark, data.source))
            }
            is ProductVerificationProto.ImageResponse.Success -> {
              // Taken after the initial delay, so the PollEnded and MaxAttemptsReached durations
              // exclude that wait.
              val startTime = impl.trueTime.safeNow().time
              impl.analyticsApi.trackEvent(
                  StructuredEventProductVerificationPollStarted(
                      batchId = impl.batchId.value,
                      orderDeliveryId = impl.orderDeliveryId,
                      orderItemId = impl.orderItemId,
                      warehouseLocationId = warehouseLocationId,
                      itemId = data.itemInForceMark.id,
                      startTime = startTime
                  )
              )

              // Each throw re-polls up to max_attempts. The backoff grows by backoff_factor up to
              // max_delay_ms truncated to whole seconds (2500 ms gives 2 s; under 1000 ms gives 0).
              // Anything not flagged as an unretriable network error is retried.
              rxSingle(impl.ioDispatcher) {
                // Runs once per attempt, because every retry resubscribes the rxSingle and
                // re-sends the same request ids.
                val status = impl.itemImageMatchServiceApi.GetStatus(
                    GetStatusRequest(
                        impl.orderDeliveryId,
                        impl.batchId.value,
                        impl.orderItemId,
                        response.shopperPickingPhotoId,
                        response.itemImageMatchRequestId
                    )
                )
                // Measured from startTime and not from this attempt, so each PollEnded event
                // reports the time elapsed since polling began.
                val timeDiff = impl.trueTime.safeNow().time - startTime
                val currentStatus = status.status.toString()
                impl.analyticsApi.trackEvent(
                    StructuredEventProductVerificationPollEnded(
                        batchId = impl.batchId.value,
                        orderDeliveryId = impl.orderDeliveryId,
                        orderItemId = impl.orderItemId,
                        warehouseLocationId = warehouseLocationId,
                        duration = timeDiff,
                        itemId = data.itemInForceMark.id,
                        result = currentStatus
                    )
                )
                // IN_PROGRESS and UNKNOWN throw to request another poll, SAME_ITEM ends with the
                // item as picked, and WRONG_ITEM builds the result screen content.
                when (status.status) {
                  ImageMatchStatus.IMAGE_MATCH_STATUS_IN_PROGRESS -> {
                    // Throwing is how a still-running match asks for another poll; once
                    // max_attempts is used up, this exception reaches the onErrorResumeNext below.
                    throw PollAgainException()
                  }
                  ImageMatchStatus.IMAGE_MATCH_STATUS_SAME_ITEM -> {
                    Output.SameItem(data.itemInForceMark, data.source)
                  }
                  ImageMatchStatus.IMAGE_MATCH_STATUS_WRONG_ITEM -> {
                    // A WRONG_ITEM status without screen_details throws; that error goes through
                    // the same retriable check as any other poll error and, if it is not retried
                    // or retries run out, ends in the SameItem fallback.
                    val screenDetails = status.screen_details
                        ?: throw IllegalArgumentException("In-store: screen_details in wrong item screen is null")
                    // A blank forcemark_cta_text becomes null, and decision tags are copied by
                    // enum name into a new ArrayList.
                    val wrongItemContent = ForcemarkVerificationResultScreenContent(
                        title = screenDetails.title,
                        description = screenDetails.description,
                        subTitle = screenDetails.subtitle,
                        forceMarkCtaText = status.screen_details?.forcemark_cta_text
                            ?.takeIf { it.isNotBlank() },
                        decisionTags = ArrayList(screenDetails.decision_tags.map { it.name }),
                        scanDifferentItemButtonText = screenDetails.primary_button?.text,
                        makeReplacementButtonText = screenDetails.secondary_button?.text
                    )
                    Output.WrongItem(data.itemInForceMark, wrongItemContent)
                  }
                  // UNKNOWN is treated like IN_PROGRESS and polled again.
                  ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN -> throw PollAgainException()
                }
              }.toObservable().retryExponential(
                  retryCount = pollingConfig.max_attempts,
                  upperBoundForBackOffInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                      pollingConfig.max_delay_ms.toLong()
                  ).toInt(),
                  retryFactor = pollingConfig.backoff_factor,
                  scheduler = impl.scheduler,
                  retriable = {
                    it is PollAgainException || !it.isUnretriableNetworkException
                  })
                  .firstOrError()
                  .onErrorResumeNext {
                    // Every polling error lands here, whether retries on PollAgainException ran
                    // out or the retriable check rejected the error.
                    Timber.tag("ProductVerificationProto").e(it, "Polling verification status failed")
                    // MaxAttemptsReached is tracked for all of these except unretriable network
                    // errors, so it also fires for non-network failures that were retried up to
                    // the limit.
                    if (!it.isUnretriableNetworkException()) {
                      val pollFlowDuration = impl.trueTime.safeNow().time - startTime
                      impl.analyticsApi.trackEvent(
                          StructuredEventProductVerificationPollMaxAttemptsReached(
                              batchId = impl.batchId.value,
                              orderDeliveryId = impl.orderDeliveryId,
                              orderItemId = impl.orderItemId,
                              warehouseLocationId = warehouseLocationId,
                              duration = pollFlowDuration,
                              itemId = data.itemInForceMark.id
                          )
                      )
                    }
                    // Any polling failure lets the shopper continue as if the item matched.
                    Single.just(Output.SameItem(data.itemInForceMark, data.source))
                  }
            }
          }
        }
        .timeout(
            options.feature_duration_ms.toLong(),
            TimeUnit.MILLISECONDS,
            impl.scheduler,
            Single.fromCallable {
              // The timeout covers the whole chain from subscription, including barcode, upload
              // retries, initial delay and polling; when it fires, the upstream is disposed and
              // this callable runs. Its duration is counted from impl.featureStartTime, so it can
              // exceed feature_duration_ms.
              impl.analyticsApi.trackEvent(
                  StructuredEventProductVerificationFeatureDurationExceeded(
                      batchId = impl.batchId.value,
                      orderDeliveryId = impl.orderDeliveryId,
                      orderItemId = impl.orderItemId,
                      warehouseLocationId = warehouseLocationId,
                      itemId = data.itemInForceMark.id,
                      duration = impl.trueTime.safeNow().time - impl.featureStartTime
                  )
              )
              // The timeout resolves the same way as a failed upload or failed polling.
              Output.SameItem(data.itemInForceMark, data.source)
            }
        )
  }
}
