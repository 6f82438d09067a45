/*
 * Drives a screen where a shopper photographs an order item from several angles and then submits
 * the photos for upload. User events are turned into results in eventToResults, folded into
 * SourcedImagesState by updateStateWithResult, and results of type Effect are forwarded as
 * one-shot effects such as opening the camera or finishing the screen. Adding a photo first
 * records the target angle and slot in state, so the later capture event can read them back from
 * viewState. Captured images are held in state and also written to a per-item cache. Submitting
 * enqueues one WorkManager upload per image, marks the flow as completed in the item settings, and
 * then finishes.
 */
package com.instacart.shopper.sourced.images

import android.content.res.Resources
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesAddPhotoButtonClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoAdded
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesSubmitActionClicked
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_sourced_imagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.sourced.images.worker.SourcedImagesAnalytics
import com.instacart.shopper.sourced.images.worker.SourcedImagesUploadWorker
import com.instacart.shopper.sourced.images.worker.SourcedImagesWorkerApiImpl
import com.telvaren.coreui.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * The four ids are injected by name and copied into every analytics event and every upload job's
 * input data, so all of them must refer to the same order item.
 */
class SourcedImagesVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("customer_order_item_id") val customerOrderItemId: Long,
    val resources: Resources,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val transformer: SourcedImagesTransformerImpl,
    val fileHelper: FileHelperImpl,
    val workerApi: SourcedImagesWorkerApiImpl,
    val sourcedImagesFlowCompletionRepo: SourcedImagesFlowCompletionRepoImpl,
    val cache: SourcedImagesCache,
    val sourcedImagesCleaner: SourcedImagesCleanerImpl,
    val sourcedImagesAnalytics: SourcedImagesAnalytics,
    val ioScheduler: Scheduler,
) : MviVM<MviEvent, MviResult, SourcedImagesState, MviEffect>(SourcedImagesState()) {

    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        // switchMap means a repeated ScreenLoad drops any load still in progress, so only the
        // newest load can produce a result.
        val screenInit = events.ofType(SourcedImagesEvent.ScreenLoad::class.java)
            .switchMap {
                // Cleaning runs before any data is read, and its errors are swallowed by
                // onErrorComplete, so a failed clean never blocks loading. The zip pairs the
                // one-shot order item with the first cache emission, so at most one ScreenLoaded
                // or Error is produced per load.
                sourcedImagesCleaner
                    .cleanObservable(orderItemId)
                    .onErrorComplete()
                    .andThen(
                        Observable.zip(
                            orderItemsRepo.orderItemOnce(orderItemId).toObservable(),
                            cache.cachedImagesObservable(orderItemId)
                        ) { orderItem, cachedImages ->
                            if (orderItem.isPresent) {
                                // Content is built from the item together with the cached images.
                                // The transformer receives processInput, so events raised from
                                // that content flow back into this same pipeline.
                                SourcedImagesResult.ScreenLoaded(
                                    orderItem.value(),
                                    cachedImages,
                                    transformer.transform(
                                        orderItem.value().item,
                                        cachedImages,
                                        ::processInput
                                    )
                                )
                            } else {
                                // A missing order item becomes an Error result instead of a thrown
                                // exception. Any exception from the clean, repo or cache chain is
                                // turned into an Error result by the onErrorReturn below.
                                SourcedImagesResult.Error(throwable = IllegalStateException("Order item not found: $orderItemId"))
                            }
                        }
                    )
                    .onErrorReturn { throwable ->
                        SourcedImagesResult.Error(throwable = throwable)
                    }
            }

        // DismissError is sent as an Error with a null throwable, which updateStateWithResult
        // treats as "clear the error".
        val errorCleared = events.ofType(SourcedImagesEvent.DismissError::class.java)
            .map {
                SourcedImagesResult.Error(throwable = null)
            }

        // flatMap rather than switchMap, so each click is handled independently. The directory
        // lookup runs on ioScheduler and is scoped per order item, and the camera later saves
        // captured files into that directory.
        val addInit = events.ofType(SourcedImagesEvent.AddPhotoClicked::class.java)
            .flatMap { event ->
                fileHelper.getDirectory(DirectoryType.Files, "sourced_images_chat_photos/${orderItemId}")
                    .toObservable()
                    .subscribeOn(ioScheduler)
                    .doOnNext {
                        // The analytics event fires only after the directory has been resolved, so
                        // a failed lookup produces neither the event nor the camera.
                        sourcedImagesAnalytics.analyticsApi.trackEvent(
                            StructuredEventSourcedImagesAddPhotoButtonClicked(
                                batchId,
                                deliveryId,
                                customerOrderItemId,
                                orderItemId,
                                event.angle.id.toLong(),
                            )
                        )
                    }
                    .flatMap { directory ->
                        val angle = event.angle
                        // The order of these two results matters. State gets currentAngle and
                        // pendingAddIndex before the camera opens, because the PhotoCaptured
                        // handler reads them from viewState rather than from its own event.
                        Observable.just(
                            SourcedImagesResult.UpdateCurrentAngleAndIndex(
                                angle = angle,
                                index = event.index
                            ) as MviResult,
                            SourcedImagesResult.Effect(
                                effect = SourcedImagesEffect.OpenCamera(
                                    route = CameraRoute(
                                        title = resources.getString(angle.cameraTitleRes),
                                        cameraInstructions = resources.getString(angle.cameraInstructionsRes),
                                        imageReviewInstructions = resources.getString(angle.imageReviewInstructions),
                                        directoryPath = directory.absolutePath,
                                        submit = resources.getString(R.string.is_save),
                                        flashLight = CameraRoute.FlashLight.AUTO,
                                    )
                                )
                            )
                        )
                    }
            }

        // Each capture takes one snapshot of the current state. switchMap abandons a previous
        // capture's pending cache save if another capture arrives first.
        val captured = events.ofType(SourcedImagesEvent.PhotoCaptured::class.java)
            .switchMap { photoCapturedEvent ->
                viewState.take(1)
                    .switchMap { state ->
                        val pendingAddIndex = state.pendingAddIndex

                        // The image is tagged with the angle chosen by the last AddPhotoClicked,
                        // not with anything carried by the capture event.
                        val newImage = ShopperSourcedImage(photoCapturedEvent.imagePath, state.currentAngle)

                        val currentAngle = state.currentAngle
                        val newStateOfCurrentAngle = currentAngle.id
                        // The list is keyed by angle id, and an angle with no photos yet starts
                        // from an empty list.
                        val angleList = state.images[newStateOfCurrentAngle] ?: emptyList()
                        // Only the additional angle keeps several photos. With an existing list
                        // [a, b]: pendingAddIndex 1 gives [a, new]; pendingAddIndex 5, which is
                        // out of range, gives [a, b, new]; a null index also appends.
                        val updatedListOfState = if (currentAngle is PhotoAngle.AngleAdditional) {
                            pendingAddIndex?.let {
                                if (angleList.indices.contains(it)) {
                                    angleList.toMutableList().apply {
                                        this[it] = newImage
                                    }
                                } else {
                                    angleList + newImage
                                }
                            } ?: angleList + newImage
                        } else {
                            // Any other angle holds exactly one photo, so a new capture replaces
                            // whatever was there.
                            listOf(newImage)
                        }

                        // ImageSaved is emitted and tracked before the cache write starts, because
                        // of concatWith. Cache failures are swallowed, so the photo still shows in
                        // state even if it was not persisted.
                        Observable.just(
                            SourcedImagesResult.ImageSaved(newStateOfCurrentAngle, updatedListOfState) as MviResult
                        )
                            .doOnNext {
                                sourcedImagesAnalytics.analyticsApi.trackEvent(
                                    StructuredEventSourcedImagesPhotoAdded(
                                        batchId,
                                        deliveryId,
                                        customerOrderItemId,
                                        orderItemId,
                                        newStateOfCurrentAngle.toLong(),
                                    )
                                )
                            }
                            .concatWith(
                                cache.saveImagesObservable(
                                    images = updatedListOfState,
                                    orderItemId = orderItemId,
                                    angleId = newStateOfCurrentAngle,
                                ).subscribeOn(cache.scheduler).onErrorComplete().toObservable()
                            )
                    }
            }

        // The submit handler waits for the first state that is not loading and acts on it once.
        // The analytics count includes every image, including any whose imgSrc is null and which
        // is therefore not uploaded.
        val submitInit = events.ofType(SourcedImagesEvent.SubmitClicked::class.java)
            .switchMap { event ->
                viewState
                    .filter { !it.uiState.isLoading }
                    .take(1)
                    .doOnNext {
                        sourcedImagesAnalytics.analyticsApi.trackEvent(
                            StructuredEventSourcedImagesSubmitActionClicked(
                                batchId,
                                deliveryId,
                                customerOrderItemId,
                                orderItemId,
                                it.images.values.flatten().size.toLong(),
                            )
                        )
                    }
                    .flatMap { state ->
                        val uploadCompletables: List<Completable> = state.images.values
                            .flatten()
                            .mapNotNull { image ->
                                image.imgSrc?.let { imagePath ->
                                    val uploadData = Data.Builder()
                                        .putString("image_path", imagePath)
                                        .putInt("angle_id", image.angle.id)
                                        .putInt("retry_count", 0)
                                        .putLong("shopper_order_item_id", orderItemId)
                                        .putLong("customer_order_delivery_id", customerOrderItemId)
                                        .putLong("order_delivery_id", deliveryId)
                                        .putLong("batch_id", batchId)
                                        .build()

                                    // Each job runs only while a network connection exists. Failed
                                    // attempts are retried with exponential backoff that starts at
                                    // 30 seconds.
                                    val uploadRequest = OneTimeWorkRequestBuilder<SourcedImagesUploadWorker>()
                                        .setConstraints(
                                            Constraints.Builder()
                                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                                .build()
                                        )
                                        .setBackoffCriteria(
                                            BackoffPolicy.EXPONENTIAL,
                                            30,
                                            TimeUnit.SECONDS
                                        )
                                        .setInputData(uploadData)
                                        .build()

                                    // The name combines item, angle and the current time in
                                    // milliseconds, so submits made at different times never share
                                    // a unique-work chain. APPEND only links jobs whose names
                                    // match exactly.
                                    val uniqueWorkName = "sourced_images_upload_${orderItemId}_${image.angle.id}_${System.currentTimeMillis()}"
                                    // Enqueueing happens right here, while the list is being
                                    // built, not when the Completables below are subscribed.
                                    workerApi.workManager.enqueueUniqueWork(
                                        uniqueWorkName,
                                        ExistingWorkPolicy.APPEND,
                                        uploadRequest
                                    )

                                    // Each placeholder Completable completes at once, so the merge
                                    // does not wait for any upload. The uploads continue inside
                                    // WorkManager after this screen finishes.
                                    Completable.complete().subscribeOn(ioScheduler)
                                }
                            }

                        // Once the placeholders complete, the settings flag that records this
                        // item's sourced-images flow as completed is written.
                        Completable.merge(uploadCompletables)
                            .andThen(
                                sourcedImagesFlowCompletionRepo.settingsDao
                                    .forId(orderItemId)
                                    .set(OrderItemSettingsDao.HAS_COMPLETED_SOURCED_IMAGES_FLOW, true)
                            )
                            .doOnError {
                                // If the settings write fails, a warning is logged and the error
                                // is dropped. Because of this, FinishWithResult is emitted whether
                                // or not that write succeeded.
                                val team = Codeowner_sharedshopper_sourced_imagesimpl.CODEOWNER
                                val logger: Logger = if (team != null) {
                                    teamTimberLoggers[team]!!
                                } else {
                                    TimberLogger.Companion
                                }
                                logger.w("Image upload failed throwable: $it")
                            }
                            .onErrorComplete()
                            .andThen(Observable.just(SourcedImagesResult.Effect(SourcedImagesEffect.FinishWithResult)))
                    }
            }

        // All five handlers run concurrently, and their results reach the reducer in whatever
        // order they are emitted.
        return Observable.mergeArray<MviResult>(
            screenInit,
            errorCleared,
            addInit,
            captured,
            submitInit,
        )
    }

    /**
     * Only Effect results become effects; every other result changes state alone.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        return Observable.mergeArray<MviEffect>(
            results.ofType(SourcedImagesResult.Effect::class.java)
                .map { it.effect },
        )
    }

    /**
     * Stream errors that reach the base class are shown through the same Error path as load
     * failures.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return SourcedImagesResult.Error(throwable = throwable)
    }

    /**
     * This is a pure reducer: every branch returns a copy of the incoming state, and unknown
     * results leave it unchanged.
     */
    override fun updateStateWithResult(viewState: SourcedImagesState, result: MviResult): SourcedImagesState {
        return when (result) {
            is SourcedImagesResult.ScreenLoaded -> {
                // Images are replaced wholesale by the cache contents, discarding any images
                // already held in state.
                viewState.copy(
                    uiState = viewState.uiState.copy(
                        content = result.content,
                    ),
                    images = result.cachedImages,
                    orderItem = result.orderItem.item,
                )
            }

            is SourcedImagesResult.UpdateCurrentAngleAndIndex -> {
                viewState.copy(
                    currentAngle = result.angle,
                    pendingAddIndex = result.index,
                )
            }

            is SourcedImagesResult.ImageSaved -> {
                // Only the captured angle's list is replaced; every other angle's images are kept.
                val updatedImages = viewState.images.toMutableMap().apply {
                    this[result.angleId] = result.updatedImages
                }
                // The pending angle and index are reset so a stray capture cannot reuse them.
                // Content is then rebuilt from the intermediate state, so the transformer sees the
                // updated images rather than the old ones.
                viewState.copy(images = updatedImages)
                    .copy(
                        currentAngle = PhotoAngle.Undefined,
                        pendingAddIndex = null,
                    ).let { intermediateState ->
                        intermediateState.copy(
                            uiState = intermediateState
                                .uiState
                                .copy(
                                    content = transformer.transform(
                                        item = intermediateState.orderItem,
                                        images = intermediateState.images,
                                        eventFn = ::processInput,
                                    )
                                ),
                        )
                    }
            }

            is SourcedImagesResult.Error -> {
                // A null throwable clears errorContentSpec. Otherwise the spec's dismiss action
                // feeds DismissError back through processInput, which in turn clears it.
                viewState.copy(
                    uiState = viewState.uiState.copy(
                        errorContentSpec = result.throwable?.toErrorSpec {
                            processInput(SourcedImagesEvent.DismissError)
                        }
                    )
                )
            }

            is SourcedImagesResult.Effect -> {
                // Effect results are passed on by resultsToEffects and leave the state unchanged.
                viewState
            }

            else -> viewState
        }
    }
}
