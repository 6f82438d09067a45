/*
 * Runs the out-of-stock "share photo" screen, where the shopper photographs an unavailable item
 * and messages the customer. Each incoming screen event is turned into an ISLce stream of results,
 * and the stream of cached images for the order item is merged in alongside them. The base class
 * folds Content results into SharePhotoViewState through updateStateWithResult. Results that wrap
 * an effect, and any errors, are re-emitted as one-shot SharePhotoEffect values by
 * resultsToEffects. Photo paths live in OutOfStockFrictionRepo, keyed by orderItemId, and every
 * branch reads or changes that shared cache.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.core.utils.android.ext.getUniqueFileName
import com.instacart.shopper.core_job.CustomerNotificationJob
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_replaceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.NotifyFlow
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Named

/**
 * Bound to one batch, delivery and order item through the named constructor values, and starts
 * from SharePhotoViewState.EMPTY. The cacheDir is only used as the destination for copies of
 * photos made before sending.
 */
class SharePhotoViewModel(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("cache_directory") private val cacheDir: File,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val outOfStockFrictionRepo: OutOfStockFrictionRepo,
    private val communicationRepo: CommunicationRepo,
    private val outOfStockFrictionAnalytics: OutOfStockFrictionAnalyticsImpl,
    private val unavailableItemNotifierApi: UnavailableItemNotifierApiImpl,
    private val omega: OmegaStateTransitioner
) : ISMviVM<Any, Any, SharePhotoViewState, Any>(SharePhotoViewState.EMPTY) {

    /**
     * Each event branch uses switchMap, so a repeat of the same event type drops the earlier
     * in-flight work of that branch. Each branch also maps its own failures to ISLce.Error, so one
     * failing branch does not end the merged stream.
     */
    override fun eventToResults(sharedEvents: Observable<Any>): Observable<ISLce<Any>> {

        // Takes the first screen-details response and the first order-items snapshot, then builds
        // a Load result from the customer's first name and the item's display name.
        val load = sharedEvents
            .ofType(SharePhotoEvent.Load::class.java)
            .switchMap {
                // concatArray emits Loading before subscribing to the data, so the progress state
                // is always set before the content or error arrives.
                Observable.concatArray(
                    Observable.just(ISLce.Loading()),
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError()
                        .zipWith(
                            orderItemsRepo.orderItemsStream(listOf(deliveryId), true)
                                .firstOrError()
                        ) { screenState, orderItems ->
                            val itemName = orderItems.first { it.id == orderItemId }
                                .item.displayName
                            // Both first calls throw when nothing matches, which becomes an
                            // ISLce.Error through onErrorReturn. A customer who is present but has
                            // no first_name gives an empty name.
                            val firstName =
                                screenState.picking_order_deliveries.first { it.order_delivery_id == deliveryId }.customer?.first_name
                                    ?: ""
                            SharePhotoResult.Load(firstName, itemName)
                        }
                        .toObservable()
                        .map<ISLce<Any>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(null, it) }
                )
            }

        // Runs on the same Load event as load. It opens the camera only when the cache has no
        // photos for the item. With photos already cached, the filtered Maybe completes empty and
        // nothing is emitted.
        val cameraStart = sharedEvents
            .ofType(SharePhotoEvent.Load::class.java)
            .switchMap {
                outOfStockFrictionRepo.getCachedImages(orderItemId)
                    .filter { photos -> photos.isEmpty() }
                    .map {
                        SharePhotoResult.EffectResult(SharePhotoEffect.StartCamera(false))
                    }.toObservable()
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        val back = sharedEvents.ofType(SharePhotoEvent.Back::class.java)
            .switchMap {
                Observable
                    .just(SharePhotoResult.EffectResult(SharePhotoEffect.Back()))
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // The analytics call runs in doOnNext, so it fires once per Skip, just before the effect
        // is handed on.
        val skip = sharedEvents.ofType(SharePhotoEvent.Skip::class.java)
            .switchMap {
                Observable
                    .just(SharePhotoResult.EffectResult(SharePhotoEffect.Skip()))
                    .doOnNext { outOfStockFrictionAnalytics.trackSkipClick() }
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // Whitespace counts as content here, so a message of a single space still enables sending.
        val onMessageUpdate = sharedEvents.ofType(SharePhotoEvent.MessageUpdate::class.java)
            .switchMap { ev ->
                Observable
                    .just(SharePhotoResult.MessageUpdate(canSendMessage = ev.message.isNotEmpty()))
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // Records the current photo count and then always asks for the camera, whatever the count
        // is. The three-photo limit only reaches the screen through canAddPhotos in the
        // onPhotoAdded results.
        val onAddPhoto = sharedEvents.ofType(SharePhotoEvent.AddPhoto::class.java)
            .switchMap {
                outOfStockFrictionRepo.getCachedImages(orderItemId)
                    .doOnSuccess {
                        outOfStockFrictionAnalytics.trackAddPhotoClick(it.size)
                    }
                    .map<SharePhotoResult.EffectResult> { 
                        SharePhotoResult.EffectResult(SharePhotoEffect.StartCamera(false)) 
                    }.toObservable()
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // With isReplacingPhoto set, the first cached photo is removed before the new path is
        // processed. Otherwise the filter empties the Maybe and processing starts straight away.
        // The chain is a Completable, so it emits no Content, only an Error on failure. The new
        // photo reaches the state through observeCachedImages.
        val onPhotoTaken = sharedEvents.ofType(SharePhotoEvent.PhotoTaken::class.java)
            .switchMap { ev ->
                outOfStockFrictionRepo.getCachedImages(orderItemId)
                    .filter { ev.isReplacingPhoto }
                    .flatMapCompletable { photos ->
                        outOfStockFrictionRepo.removeImage(orderItemId, photos.first())
                    }.andThen(outOfStockFrictionRepo.processImage(orderItemId, ev.path))
                    .toObservable<Unit>()
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // A failed capture closes the screen only when no photo was saved yet. With at least one
        // photo cached, nothing is emitted and the shopper stays on the screen.
        val onRestartCameraFailed = sharedEvents.ofType(SharePhotoEvent.TakePhotoFailed::class.java)
            .switchMap { ev ->
                outOfStockFrictionRepo.getCachedImages(orderItemId)
                    .filter { photos -> photos.isEmpty() }
                    .map<SharePhotoResult.EffectResult> { 
                        SharePhotoResult.EffectResult(SharePhotoEffect.Finish()) 
                    }.toObservable()
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // Removing the last remaining photo asks for confirmation instead of deleting it. For
        // example, cache [a] with path a gives ConfirmPhotoReplacement, while [a, b] with path a
        // removes a. The removal path is a Completable and emits nothing.
        val onRemovePhoto = sharedEvents.ofType(SharePhotoEvent.RemovePhoto::class.java)
            .switchMap { ev ->
                outOfStockFrictionRepo.getCachedImages(orderItemId)
                    .flatMapObservable { photos ->
                        if (photos.size == 1 && photos.first() == ev.path) {
                            Observable.just(
                                SharePhotoResult.EffectResult(
                                    SharePhotoEffect.ConfirmPhotoReplacement()
                                )
                            )
                        } else {
                            outOfStockFrictionRepo.removeImage(orderItemId, ev.path)
                                .toObservable()
                        }
                    }
                    .map<ISLce<Any>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // Opens the camera with true, where the first-photo start and the add-photo button both
        // pass false.
        val onPhotoReplacementConfirmed =
            sharedEvents.ofType(SharePhotoEvent.PhotoReplacementConfirmed::class.java)
                .switchMap { _ ->
                    Observable
                        .just(SharePhotoResult.EffectResult(SharePhotoEffect.StartCamera(true)))
                        .map<ISLce<Any>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(null, it) }
                }


        // Send runs its steps strictly in order: queue the customer notification, send the text,
        // send each photo, mark the photos sent, clear the cache, then navigate. A failure at any
        // step becomes an Error and skips the later steps. Messages already sent stay sent. The
        // zip takes the current view state, so the customer name may be empty when Load has not
        // filled one in.
        val onSend = sharedEvents.ofType(SharePhotoEvent.Send::class.java)
            .switchMap { ev ->
                Observable.concatArray(
                    Observable.just(ISLce.Loading()),
                    Single.zip(
                        orderItemsRepo.orderItemsStream(listOf(deliveryId), true).firstOrError(),
                        orderItemsRepo.orderItemWithReplacementMaybe(orderItemId)
                            .toOptionalSingle(),
                        viewState.take(1).firstOrError(),
                        { orderItems, orderItemOptional, vs ->

                            val orderItem = orderItems.firstOrNull { it.id == orderItemId }

                            // The notification job is only queued when the item is found in the
                            // first order-items snapshot. Without it, the chain continues with an
                            // already-completed Completable.
                            val photoNotificationJob = if (orderItem == null) {
                                Completable.complete()
                            } else {
                                // An empty optional or a null flag both give false, so only an
                                // explicit customer's-choice replacement counts as replaced.
                                val wasItemReplaced =
                                    orderItemOptional.value?.isCustomersChoiceReplacement == true
                                unavailableItemNotifierApi.jobQueue.add(
                                    CustomerNotificationJob(orderItem.id, wasItemReplaced, NotifyFlow.SHELF_PHOTO)
                                )
                            }

                            // The cache is read only after the notification job completes, so the
                            // photos sent are the ones present at that moment.
                            photoNotificationJob.andThen(outOfStockFrictionRepo.getCachedImages(orderItemId)).flatMapCompletable { photos ->
                                val itemId = orderItem?.orderItemId
                                // The sub-topic type is paired with the id: both are null
                                // together, or the id is given with "OrderItem".
                                val itemType = if (orderItem?.orderItemId == null) null else "OrderItem"
                                communicationRepo.sendMessage(
                                    topicType = "OrderDelivery",
                                    topicId = deliveryId,
                                    message = ev.message,
                                    subTopicId = itemId,
                                    subTopicType = itemType
                                ).andThen(
                                    Observable.fromIterable(photos).flatMapCompletable { path ->
                                        // Each photo is sent as a copy placed in the cache directory
                                        val file = File(path)
                                        // Each photo gets a fresh unique name in cacheDir, so
                                        // copies from the same send do not overwrite each other.
                                        val fileToSend = cacheDir.getUniqueFileName("temp_to_send")
                                        // The copy only happens when the source file still exists
                                        // on disk.
                                        if (file.exists()) {
                                            file.copyTo(fileToSend)
                                        }
                                        communicationRepo.sendMessage(
                                            topicType = "OrderDelivery",
                                            topicId = deliveryId,
                                            imagePath = fileToSend.absolutePath,
                                            subTopicId = orderItem?.orderItemId,
                                            subTopicType = if (orderItem?.orderItemId == null) null else "OrderItem"
                                        )
                                    }
                                ).doOnComplete {
                                    // Runs only after the text and every photo message have
                                    // completed. It records the message length and the number of
                                    // photos, for example 42 characters and 2 photos.
                                    outOfStockFrictionAnalytics.trackMessageSent(ev.message.length, photos.size)
                                }
                            }.andThen(
                                outOfStockFrictionRepo.markOutOfStockPhotosSent(orderItemId)
                            ).andThen(
                                outOfStockFrictionRepo.clearAllImages(orderItemId)
                            ).andThen(
                                Observable.just(
                                    SharePhotoResult.EffectResult(
                                        SharePhotoEffect.GoToPickingList(batchId.value, deliveryId, vs.customerName)
                                    )
                                )
                            )
                        }
                    ).flatMapObservable { it }
                        .map<ISLce<Any>> { ISLce.Content(it) }
                        .onErrorReturn { exception ->
                            ISLce.Error(null, exception)
                        }
                )
            }

        // Not tied to any event: it subscribes to the cache as soon as the merged stream is
        // subscribed. The limit check works out as 2 photos giving canAddPhotos true and 3 giving
        // false.
        val onPhotoAdded = outOfStockFrictionRepo.observeCachedImages(orderItemId)
            .map<SharePhotoResult.UpdatePhotos> {
                SharePhotoResult.UpdatePhotos(photos = it, canAddPhotos = it.size < 3)
            }
            .map<ISLce<Any>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }

        // All twelve branches run at the same time, and their results interleave in arrival order.
        return Observable.mergeArray(
            load,
            cameraStart,
            back,
            skip,
            onMessageUpdate,
            onAddPhoto,
            onPhotoTaken,
            onRestartCameraFailed,
            onRemovePhoto,
            onPhotoReplacementConfirmed,
            onSend,
            onPhotoAdded
        )
    }

    /**
     * Content results only become effects when they wrap an EffectResult. Load, UpdatePhotos and
     * MessageUpdate content are dropped here and affect the state only.
     */
    override fun resultsToEffects(results: Observable<ISLce<Any>>): Observable<Any> {
        val onActionDone = results.ofType(ISLce.Content::class.java)
            .flatMap {
                // The unchecked cast assumes every Content packet in this view model is a
                // SharePhotoResult, which holds for every branch built in eventToResults.
                val result = it.contentPacket as SharePhotoResult
                if (result is SharePhotoResult.EffectResult) {
                    Observable.just(result.effect)
                } else {
                    Observable.empty()
                }
            }

        val error = results.ofType(ISLce.Error::class.java)
            .flatMap {
                val team: Team? = Codeowner_sharedshopper_picking_item_replaceimpl.CODEOWNER
                // Uses the team's logger from teamTimberLoggers when CODEOWNER names a team, and
                // falls back to TimberLogger when it is null.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(it.throwable, "Out of Stock share photos error. Notify In-Store")
                Observable.just(SharePhotoEffect.Error(it.throwable))
            }

        return Observable.merge(onActionDone, error)
    }

    /**
     * A pure reducer that returns a copy of the state and never mutates the input.
     */
    override fun updateStateWithResult(state: SharePhotoViewState, newResult: ISLce<Any>): SharePhotoViewState {
        return when (newResult) {
            is ISLce.Loading -> state.copy(isLoading = newResult.showProgress)
            is ISLce.Content -> when (val result = newResult.contentPacket as SharePhotoResult) {
                is SharePhotoResult.Load -> {
                    state.copy(
                        isLoading = false,
                        customerName = result.customerName,
                        itemName = result.itemName
                    )
                }
                is SharePhotoResult.UpdatePhotos -> {
                    // The photo list and canAddPhotos are replaced together from the same cache
                    // snapshot, so they cannot disagree.
                    state.copy(
                        canAddPhotos = result.canAddPhotos,
                        photos = result.photos
                    )
                }
                is SharePhotoResult.MessageUpdate -> {
                    state.copy(canSendMessage = result.canSendMessage)
                }
                else -> state
            }
            is ISLce.Error -> {
                // An error only clears the loading flag. The name, photos and send flag keep their
                // last values, so the screen stays usable after the Error effect.
                state.copy(isLoading = false)
            }
        }
    }
}
