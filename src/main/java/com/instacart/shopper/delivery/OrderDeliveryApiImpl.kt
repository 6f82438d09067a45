/*
 * Implements the delivery API on top of a remote endpoint, a local delivery store, an order-item
 * repository, a per-delivery client-settings store and a background job queue. Reads merge the
 * stored delivery with its latest order items and stored client settings through
 * prepareAndReturnDelivery. Delivery writes usually read once with deliveryOnce, apply a pure
 * transform, then persist through the saveDelivery extension. Settings writes read the current
 * settings with deliveryClientSettingsOnce and store the transformed value through
 * updateDeliverySettingOptimizedFunction. Several methods chain with andThen so that the local
 * write completes before a server call or a queued job is subscribed, and private factories build
 * the RxJava Function and Consumer objects those chains use.
 */
package com.instacart.shopper.delivery

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core_job.ISPatchDeliveryBagServerTapeJob
import com.instacart.shopper.core_job.ISPatchDeliverySignatureServerTapeJob
import com.instacart.shopper.core_job.ISProcessPosReceiptsTapeJob
import com.instacart.shopper.core_job.PostDeliveryConfirmArrivalTapeJob
import com.instacart.shopper.dao.delivery.OrderDeliveryDaoImpl
import com.instacart.shopper.dao.setting.DeliverySettingsDao
import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.dao.setting.DeliverySettingsDaoImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISBagLocationPutRequest
import com.instacart.shopper.data.delivery.ISBags
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.receipt.DeliverySettingsUpdateReceiptOcrAndTryIncrement
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.IdentificationParsingData
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Date

/**
 * The settings store is public because updateDeliverySettingOptimizedFunction reaches it through
 * the api argument rather than through this. deliveryDao receives every delivery write that goes
 * through saveDelivery.
 */
class OrderDeliveryApiImpl(
    val deliveryEndpoint: OrderDeliveryEndpoint,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val jobQueue: JobQueue<BaseJob>,
    val deliveryDao: OrderDeliveryDaoImpl,
    val settings: DeliverySettingsDaoImpl,
    val receiptCheckerFactory: ISReceiptCheckerApi.Factory,
    val pushNotificationHelper: PushNotificationHelper
) : OrderDeliveryApi {

    /**
     * On each server emission, reads the stored delivery once, replaces its bags, saves it under
     * batchId and emits the saved bags. Because of switchMap, a new server emission cancels a
     * read-and-save chain that has not finished. The emitted list holds copies of the bag objects,
     * so a caller that edits them does not change the delivery instance that was just saved.
     */
    override fun fetchDeliveryBags(batchId: Long, deliveryId: Long): Flowable<List<ISBagLocation>> {
        return deliveryEndpoint
            .fetchDeliveryBags(deliveryId)
            .switchMap { downloadResultsData ->
                deliveryOnce(deliveryId)
                    .map { delivery ->
                        delivery.map { v: ISOrderDelivery ->
                            v.apply {
                                // This mutates the delivery read from the store rather than
                                // copying it. When the server returns null data, the bags become
                                // an empty list, so the stored bags are cleared.
                                this.bags = downloadResultsData.data.orEmpty()
                            }
                        }
                    }
                    .saveDelivery(batchId)
                    .map { delivery ->
                        delivery
                            .bags
                            .map { it.copy() }
                    }
                    .toFlowable()
            }
    }

    /**
     * Streams the delivery from the db, combined with its latest order items and client settings.
     */
    override fun deliveryStream(deliveryId: Long): Observable<ISOptional<ISOrderDelivery>> {
        // combineLatest emits nothing until all three sources have emitted at least once. After
        // that, a change in any one of them re-emits using the latest values of the other two. For
        // example, a settings change alone re-applies the current order items with the new
        // settings.
        return Observable.combineLatest(
            deliveryDao.deliveryStream(deliveryId),
            orderItemsRepo.orderItemsStream(listOf(deliveryId), true),
            settings.forId(deliveryId).observe(DeliverySettingsDao.CLIENT_SETTINGS)
        ) { dwo, orderItems, settings ->
            dwo.map { v: ISOrderDelivery ->
                val latestItems = orderItems

                // When there are no order items, the stored delivery is emitted as it is. The
                // settings from the settings store are then not applied either, so clientSettings
                // keep whatever value the stored delivery has.
                if (latestItems.isNotEmpty()) {
                    return@map v.prepareAndReturnDelivery(latestItems, settings)
                }

                return@map v
            }

        }
    }

    /**
     * Same merge as deliveryStream, as a Flowable. BUFFER keeps every emission from each source
     * while downstream is slow, without bound.
     */
    override fun deliveryStreamFlowable(deliveryId: Long): Flowable<ISOptional<ISOrderDelivery>> {
        return Flowable.combineLatest(
            deliveryDao
                .deliveryStream(deliveryId)
                .toFlowable(BackpressureStrategy.BUFFER),
            orderItemsRepo.orderItemsStream(listOf(deliveryId), true).toFlowable(BackpressureStrategy.BUFFER),
            settings
                .forId(deliveryId)
                .observe(DeliverySettingsDao.CLIENT_SETTINGS)
                .toFlowable(BackpressureStrategy.BUFFER)
        ) { dwo, orderItems, settings ->
            dwo.map { v: ISOrderDelivery ->
                val latestItems = orderItems
                if (latestItems.isNotEmpty()) {
                    return@map v.prepareAndReturnDelivery(latestItems, settings)
                }

                return@map v
            }

        }
    }

    /**
     * Unlike deliveryStream, this merges into the delivery instance that was passed in, which is
     * never re-read from the store. Each item or settings change emits a fresh copy built from
     * that same instance.
     */
    override fun addOrderItemsAndSettings(delivery: ISOrderDelivery): Observable<ISOrderDelivery> {
        return Observable.combineLatest(
            orderItemsRepo.orderItemsStream(listOf(delivery.id), true),
            settings.forId(delivery.id).observe(DeliverySettingsDao.CLIENT_SETTINGS),
            { orderItems, settings ->
                delivery.run {
                    val latestItems = orderItems
                    if (latestItems.isNotEmpty()) {
                        prepareAndReturnDelivery(latestItems, settings)
                    } else {
                        this
                    }
                }
            })
    }

    /**
     * Only non-null arguments enter the map, so an omitted value is left out of the request
     * instead of being sent as null. For example, with only foundAt and foundVia set, the body
     * holds just "found_at" (in server date format) and "found_via".
     */
    override fun patchDeliveryBag(
        deliveryId: Long,
        deliveryBagId: Int,
        foundAt: Date?,
        foundVia: String?,
        verifiedAt: Date?,
        verifiedVia: String?
    ): Completable {
        return HashMap<String, Any>().let { params ->
            foundAt?.let {
                params["found_at"] = foundAt.toStringServerFormat()
            }

            foundVia?.let {
                params["found_via"] = foundVia
            }

            verifiedAt?.let {
                params["verified_at"] = verifiedAt.toStringServerFormat()
            }

            verifiedVia?.let {
                params["verified_via"] = verifiedVia
            }

            return@let deliveryEndpoint.patchDeliveryBag(
                deliveryId = deliveryId,
                bagIndex = deliveryBagId,
                bag = params
            )
        }
    }

    /**
     * toll_free is always false here, and target_recipient takes the caller type's id. An endpoint
     * error turns into false, so the returned Single emits true or false instead of failing on an
     * endpoint error.
     */
    override fun promptCallForDelivery(
        deliveryId: Long,
        callerType: CallerType
    ): Single<Boolean> {
        return mapOf(
            "toll_free" to false,
            "target_recipient" to callerType.id
        )
            .let {
                deliveryEndpoint
                    .promptCallForDeliveryWithId(deliveryId, it)
                    .andThen(Single.just(true))
                    .onErrorReturnItem(false)
            }
    }

    /**
     * Absent settings come back as the defaults, so callers treat absent and present settings the
     * same way.
     */
    override fun deliveryClientSettingsOnce(deliveryId: Long): Single<OrderDeliveryClientSettings> {
        // Takes only the current stored value. If the settings stream completes without emitting,
        // the Single fails with NoSuchElementException.
        return settings.forId(deliveryId)
            .observe(DeliverySettingsDao.CLIENT_SETTINGS)
            .firstOrError()
            .map(DeliveryClientSettingsDefaulter)
    }

    /**
     * defer builds the zip on each subscription, so every subscriber reads the store afresh. zip
     * waits for the first value of all three sources and then completes, so later changes are not
     * seen.
     */
    override fun deliveryOnce(deliveryId: Long): Single<ISOptional<ISOrderDelivery>> {
        return Single
            .defer {
                Single.zip(
                    deliveryDao.deliveryOnce(deliveryId),
                    orderItemsRepo.orderItemsStream(listOf(deliveryId), true).firstOrError(),
                    settings.forId(deliveryId).observe(DeliverySettingsDao.CLIENT_SETTINGS).firstOrError(),
                    { optDi, optOis, entry ->
                            optDi.map { d: ISOrderDelivery ->
                                val list = optOis

                                // An empty item list leaves the stored delivery unchanged,
                                // settings included, just as in deliveryStream.
                                if (list.isNotEmpty()) {
                                    // As in the streaming variants, with the stored client settings.
                                    return@map d.prepareAndReturnDelivery(list, entry)
                                }

                                return@map d
                            }
                        }
                    )
            }
    }

    /**
     * Read, transform, save. A null batchId makes saveDelivery update the stored row in place
     * instead of re-inserting it under a batch. When the delivery is missing,
     * updateDeliveryFunction nukes it and the returned Single then neither emits nor fails.
     */
    fun updateDelivery(
        batchId: Long?,
        deliveryId: Long,
        action: (delivery: ISOrderDelivery) -> ISOrderDelivery
    ): Single<ISOrderDelivery> {
        return deliveryOnce(deliveryId)
            .flatMap(updateDeliveryFunction(deliveryId, this, action))
            .saveDelivery(batchId)
    }

    /**
     * Like the other one-flag setters below, this goes through updateDeliverySetting, so only the
     * local client settings change and nothing is sent to the server.
     */
    override fun updateCollectedCertifiedIdentification(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(hasCollectedCertifiedIdentification = true) }, deliveryId)
    }

    override fun setHasSeenCustomerNotifiedToast(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(hasSeenUserNotifiedToast = true) }, deliveryId)
    }

    override fun updateSeenLockerCode(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(hasSeenLockerCode = true) }, deliveryId)
    }

    /**
     * The MIA date is written locally before the endpoint call is subscribed. If the server call
     * then fails, the date stays set and the Completable fails.
     */
    override fun notifyCustomerMia(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(miaSentDate = Date()) }, deliveryId)
            .andThen(
                deliveryEndpoint.notifyCustomerMia(deliveryId)
            )
    }

    override fun wasInsideDeliveryGeofence(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(wasInsideDeliveryGeofence = true) }, deliveryId)
    }

    /**
     * Same write path as updateDeliverySetting, but this returns the updated settings instead of
     * discarding them.
     */
    override fun recordUnderAgeScanned(deliveryId: Long): Single<OrderDeliveryClientSettings> {
        return deliveryClientSettingsOnce(deliveryId)
            .flatMap(
                updateDeliverySettingOptimizedFunction(
                    deliveryId,
                    this,
                    { it.copy(hadUnderAgeIdScanned = true) }
                )
            )
    }

    /**
     * Clears both payment fields together and saves the delivery under the given batch.
     */
    override fun resetPaymentFailure(batchId: Long, deliveryId: Long): Single<ISOrderDelivery> {
        return updateDelivery(batchId, deliveryId) { it.copy(shopperPaymentAttempt = null, shopperPaymentResolutionDeepLink = null) }
    }

    /**
     * batchId is null, so the delivery keeps the batch it is already stored under. Only the fields
     * that notificationUpdateFunc takes from the notification change.
     */
    override fun updateFromNotification(delivery: ISOrderDelivery): Single<ISOrderDelivery> {
        return updateDelivery(
            batchId = null,
            deliveryId = delivery.id,
            action = notificationUpdateFunc(delivery)
        )
    }

    /**
     * The argument is stored in the settings as the signature file path and is passed to the job
     * as the same path.
     */
    override fun updateAndEnqueueSignedForDelivery(deliveryId: Long, signedIdNumber: String): Completable {
        return updateDeliverySetting({ it.copy(deliverySignatureFilePath = signedIdNumber) }, deliveryId)
            .andThen(
                Unit.also {
                    // The log call and jobQueue.add below run as soon as this method is called.
                    // andThen only delays subscribing to the Completable that add returns until
                    // the settings write has completed.
                    val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                    // When the team is non-null, its logger comes from teamTimberLoggers, and the
                    // !! throws NullPointerException if the map has no entry for it. Otherwise
                    // TimberLogger is used.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.d("---- adding task to Q - signature job for updating [delivery : $deliveryId]")
                }.let {
                    jobQueue.add(ISPatchDeliverySignatureServerTapeJob(deliveryId = deliveryId, signatureFilePath = signedIdNumber))
                }
            )
    }

    override fun fetchCheckoutProcess(deliveryId: Long): Single<ISResultData<ISCheckoutProcess>> {
        return deliveryEndpoint
            .fetchCheckoutProcess(deliveryId)
    }

    override fun postIssuesAddressed(deliveryId: Long): Single<ISResultData<ISCheckoutProcess>> {
        return deliveryEndpoint
            .postIssuesAddressed(deliveryId = deliveryId)
    }

    /**
     * The checkout process is set by mutating the stored delivery, which is then saved under
     * batchId. An absent delivery reaches saveDelivery as an empty optional.
     */
    override fun updateCheckoutProcess(
        batchId: Long,
        deliveryId: Long,
        checkoutProcess: ISCheckoutProcess
    ): Single<ISOrderDelivery> {
        return deliveryOnce(deliveryId)
            .flatMap(updateCheckoutProcessFunction(checkoutProcess, this, batchId))
    }

    override fun postConfirmArrival(deliveryId: Long): Completable {
        return deliveryEndpoint.postConfirmArrival(deliveryId)
    }

    override fun cancelDelivery(deliveryId: Long, reason: String): Completable {
        // The reason goes in the request body under the key "reason".
        return deliveryEndpoint.cancelOrderDelivery(
            deliveryId,
            parameters = mapOf("reason" to reason)
        )
    }

    override fun notifyMissingBags(bagCount: Int, deliveryId: Long): Single<ISResultCompleted> {
        // The count goes in the body as "bag_count". A count of zero is sent as it is.
        return deliveryEndpoint.notifyMissingBags(
            deliveryId,
            missingBags = mapOf("bag_count" to bagCount)
        )
    }

    override fun deleteSettings(deliveryId: Long): Completable {
        // The supplier runs only at subscription time. Its result is cast to SettingsDao, and any
        // other type fails the Single with ClassCastException before the mapper turns it into the
        // delete Completable.
        return Single.fromSupplier(SettingsForIdSupplier(this, deliveryId))
            .cast(SettingsDao::class.java)
            .doOnSubscribe(DeleteSettingsLogger(deliveryId))
            .flatMapCompletable(DeleteSettingsMapper)
    }

    override fun patchOrderDelivery(
        deliveryId: Long,
        params: Map<String, Any>
    ): Flowable<ISResultData<ISOrderDelivery>> {
        // Every entry, the path keys included, becomes a text field through toString. Each of the
        // three path keys that is present also attaches its file as an image part under another
        // field name. For example, {"receipt_image_path": "/a.jpg", "tip": 5} sends the fields
        // receipt_image_path="/a.jpg" and tip="5", plus one part named "receipt_image" made from
        // /a.jpg.
        return buildBodyParams(params)
            .let { bodyParams ->
                mutableListOf<MultipartBody.Part>().apply {
                    buildImagePart("receipt_image_path", "receipt_image", params)
                        ?.let {
                            add(it)
                        }

                    buildImagePart("signature_path", "signature", params)
                        ?.let {
                            add(it)
                        }

                    buildImagePart("customer_signature_path", "customer_signature", params)
                        ?.let {
                            add(it)
                        }
                }.let { files ->
                    deliveryEndpoint
                        .patchOrderDelivery(
                            deliveryId = deliveryId,
                            fields = bodyParams,
                            pictures = files
                        )
                }
            }
    }

    override fun updateDeliverySettingSingleOptimized(
        deliveryId: Long,
        increment: DeliverySettingsUpdateReceiptOcrAndTryIncrement
    ): Single<OrderDeliveryClientSettings> {
        // The increment's result is cast to OrderDeliveryClientSettings, so a result of any other
        // type fails the Single with ClassCastException. On success, the stored settings are
        // replaced and emitted.
        return deliveryClientSettingsOnce(deliveryId)
            .flatMap(updateDeliverySettingOptimizedFunction(deliveryId, this) { increment(it) as OrderDeliveryClientSettings })
    }

    override fun nukeDueToMissingDelivery(deliveryId: Long): Completable {
        // The action runs on each subscription, not when this method is called.
        return Completable.fromAction(MissingDeliveryAction(this, deliveryId))
    }

    override fun updateDeliveryBags(
        delivery: ISOrderDelivery,
        bagLocations: List<*>,
        batchId: Long,
        initialTransition: Boolean
    ): SingleFlatMap<*, *> {
        // Each bag gets the batch id only on the initial transition and null otherwise. The list
        // is sent under "bags", and the bags in the response are then stored on the delivery and
        // saved under batchId.
        val params = HashMap<String, Any>()
        val bagLocationsPutRequests = bagLocations
            .map {
                ISBagLocationPutRequest(
                    batchId = if (initialTransition) batchId else null,
                    bag = it as ISBagLocation
                )
            }
        params["bags"] = bagLocationsPutRequests
        return deliveryEndpoint
            .updateDeliveryBags(
                delivery.id,
                params
            )
            .flatMap(updateDeliveryBagsFunction(delivery, batchId)) as SingleFlatMap<*, *>
    }

    override fun postReceiptImage(
        batchId: Long,
        deliveryId: Long,
        scan: ReceiptScan
    ): Completable {
        // The image part is built as soon as this method is called, before anyone subscribes.
        val imagePart = File(scan.imagePath).toImagePart("image")
        // The classifier output becomes a request body sent next to the image. The posted receipt
        // in the response then replaces the local receipt with the same path through
        // postReceiptImageFunction.
        return scan
            .classifierOutput
            .toRequestBody()
            .let {
                deliveryEndpoint.postReceiptImage(
                    id = deliveryId,
                    image = imagePart,
                    classifierOutput = it
                )
            }
            .flatMapCompletable(postReceiptImageFunction(batchId, deliveryId, scan))
    }

    override fun postIdentityDocumentScans(
        deliveryId: Long,
        data: IdentificationParsingData
    ): Completable {
        return deliveryEndpoint.postIdentityDocumentScans(deliveryId, data)
    }

    override fun saveReceiptPhotos(
        batchId: Long,
        deliveryId: Long,
        paths: ArrayList<String>
    ): Completable {
        // Only paths not already on the delivery are added, so calling this again with the same
        // paths changes nothing. doOnError only logs, and the error still reaches the Completable.
        // fromSingle drops the saved delivery.
        return updateDelivery(batchId, deliveryId, saveReceiptPhotosFunction(paths))
            .doOnError(saveReceiptPhotosErrorHandler(batchId, deliveryId, paths))
            .let {
                Completable.fromSingle(it)
            }
    }

    override fun putOrderDeliveryBags(
        deliveryId: Long,
        bagLocations: List<ISBagLocation>,
        batchId: Long?
    ): Completable {
        return HashMap<String, Any>()
            .apply {
                // batchId may be null, and that same value goes into every bag's put request.
                val bagLocationsPutRequests = bagLocations
                    .map { ISBagLocationPutRequest(batchId = batchId, bag = it) }
                put("bags", bagLocationsPutRequests)
            }
            .let {
                deliveryEndpoint.putOrderDeliveryBags(
                    deliveryId,
                    it
                )
            }
    }

    override fun fetchDeliveryShoppers(
        delivery: ISOrderDelivery
    ): Flowable<ISResultData<DeliveryShoppersContainer>> {
        // doOnNext only logs, so each server result passes through unchanged.
        return deliveryEndpoint
            .fetchDeliveryShoppers(delivery.id)
            .doOnNext(fetchDeliveryShoppersAction(delivery))
    }

    override fun syncReceiptData(
        batchId: Long?,
        batch: ISBatch,
        deliveryId: Long,
        photos: List<ReceiptScan>,
        receiptId: String?,
        bagCount: Int?,
        countryCodeIso2: String?
    ): Completable {
        // The delivery is saved under batch.id, and the batchId argument is not used on this path.
        // After the save, the country code is written to the settings. The last stage completes
        // without using the delivery.
        return updateDelivery(
            batchId = batch.id,
            deliveryId = deliveryId,
            action = syncReceiptDataFunction(
                photos = photos,
                receiptId = receiptId,
                bagCount = bagCount
            ))
            .flatMap(syncReceiptDataSecondFunction(deliveryId, countryCodeIso2))
            .flatMapCompletable(syncReceiptDataThirdFunction())
    }

    override fun postCheckoutStartedForDelivery(deliveryId: Long): Completable {
        return deliveryEndpoint.postCheckoutStartedForDelivery(deliveryId)
    }

    override fun postDeliveryStateTransition(
        deliveryId: Long,
        state: String,
        transitionedAt: Date
    ): Flowable<ISResultData<ISWorkflow>> {
        // The state and the transition time go in the body, the time in server date format.
        return mapOf(
            "state" to state,
            "transitioned_at" to transitionedAt.toStringServerFormat()
        ).let { params ->
            return@let deliveryEndpoint.postDeliveryStateTransition(deliveryId, params)
        }
    }

    override fun confirmArrivalAndUpdateDeliverySteps(deliveryId: Long, deliverySteps: List<*>): Completable {
        // This cast is unchecked. An element that is not a DeliveryInstructStep fails only when
        // the update reads it, with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val updateSettings = ConfirmArrivalStepsUpdate(deliverySteps as List<DeliveryInstructStep>).let {
            updateDeliverySetting(it, deliveryId)
        }

        // The logging and the job creation happen when this method is called. Only the job's
        // Completable waits for the settings write.
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("---- adding delivery confirm arrival task to Q - job for updating [delivery : $deliveryId]")
        val confirmArrivalJob = PostDeliveryConfirmArrivalTapeJob(deliveryId = deliveryId)

        // andThen subscribes to the job queue's Completable only after the settings update has
        // completed. A failed settings write therefore means the queue's Completable is never
        // subscribed.
        return updateSettings.andThen(jobQueue.add(confirmArrivalJob))
    }


    override fun updateCertifiedTimerStartStamp(deliveryId: Long, stamp: Date): Completable {
        return updateDeliverySetting({ it.copy(certifiedTimerStartStamp = stamp) }, deliveryId)
    }

    override fun transitionDelivery(delivery: ISOrderDelivery, workflow: ISWorkflow): Completable {
        // defer calls the supplier only after updateWorkflow completes. Its result is cast to
        // Completable, and any other type fails with ClassCastException.
        return updateWorkflow(delivery, workflow)
            .andThen(
                Completable.defer {
                    WorkflowUpdateJobSupplier(
                        this,
                        delivery
                    ).get() as Completable
                }
            )
    }

    override fun postDeliveryAlcoholIdentifications(
        deliveryId: Long,
        alcoholIds: Map<String, Any>
    ): Single<ISResultCompleted> {
        // The image part is null when "signature_path" is absent. Every entry, the path included,
        // is still sent as a text field, and the last two part arguments are always null here.
        return buildImagePart("signature_path", "signature", alcoholIds).let { image ->
            val params = buildBodyParams(alcoholIds)
            deliveryEndpoint.postDeliveryAlcoholIdentifications(deliveryId, params, image, null, null)
        }
    }

    override fun postAlcoholRefundReason(deliveryId: Long, reason: OrderDeliveryAlcoholRefundReason): Completable {
        return deliveryEndpoint.postAlcoholRefundReason(deliveryId, reason)
    }

    override fun setSubmittedAlcoholForm(deliveryId: Long): Completable {
        return updateDeliverySetting({ it.copy(hasSubmittedAlcoholForm = true) }, deliveryId)
    }

    /**
     * The shared path for settings updates: read the current settings (defaults when none are
     * stored), apply the transform, store the result. fromSingle drops the emitted settings, so
     * callers only see completion or an error.
     */
    override fun updateDeliverySetting(optimizedFunction: (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings, deliveryId: Long): Completable {
        val update = deliveryClientSettingsOnce(deliveryId)
            .flatMap(
                updateDeliverySettingOptimizedFunction(
                    deliveryId,
                    this,
                    optimizedFunction,
                )
            )

        return Completable.fromSingle(update)
    }

    override fun uploadReceiptData(batchId: Long?, batch: ISBatch, delivery: ISOrderDelivery): Completable {
        // For local receipts, the image URL holds the file path, as saveReceiptPhotosFunction
        // stores it. Receipts with a null URL are dropped.
        val localReceipts = delivery.posReceipts.filter { it.localImage }
        val localReceiptPaths = localReceipts.mapNotNull { it.imageUrl }

        // The processing job is queued only when there is at least one local path. With none, this
        // step completes at once.
        val enqueueImageDownloads = if (localReceiptPaths.isNotEmpty()) {
            jobQueue.add(ISProcessPosReceiptsTapeJob(
                batchId = batch.id,
                deliveryId = delivery.id,
                receiptPaths = localReceiptPaths
            ))
        } else {
            Completable.complete()
        }

        // flatMap posts all paths concurrently, so completion order is not kept. toList waits for
        // every post, and one failed post fails the whole upload. With an empty path list, toList
        // emits an empty list, so the log shows 0 and the upload completes.
        return enqueueImageDownloads.andThen(
            Observable
                .fromIterable(localReceiptPaths)
                .flatMap(uploadReceiptDataFunction(batch, delivery))
                .toList()
                .flatMapCompletable(uploadReceiptDataSecondFunction(
                    batchId,
                    batch,
                    delivery
                ))
        )
    }

    override fun updateWorkflow(delivery: ISOrderDelivery, workflow: ISWorkflow): Completable {
        // Wrapped in defer so that supplier.get runs on each subscription rather than now. Its
        // result is cast to Completable.
        return DeliveryWorkflowUpdateSupplier(delivery, workflow, this)
            .let { supplier -> Completable.defer { supplier.get() as Completable } }
    }

    override fun updateIdentificationDataCompletable(deliveryId: Long, idInformation: OrderDeliveryIdentification): Completable {
        return updateDeliverySetting({ it.copy(deliveryIdentification = idInformation) }, deliveryId)
    }

    /**
     * Read the delivery, update the bag with the same index, save, then queue the job that sends
     * the updated bag and emit the saved delivery.
     */
    override fun updateAndEnqueueBag(
        batchId: Long,
        orderDeliveryId: Long,
        bagLocation: ISBagLocation,
        updateAndEnqueue: (ISBagLocation) -> ISBagLocation
    ): Single<ISOrderDelivery> {
        return deliveryOnce(orderDeliveryId)
            .flatMap(
                updateAndEnqueueBagFunction(
                    orderDeliveryId,
                    bagLocation,
                    updateAndEnqueue,
                    batchId
                )
            )
            .flatMap(updateAndEnqueueBagSecondFunction())
    }

    override fun removeDeliveries(batchId: Long, deliveryIds: ArrayList<Long>): Completable {

        // concat subscribes to one removal at a time, in list order, each on the io scheduler. The
        // first failure stops the rest. An empty id list completes at once.
        return deliveryIds
            .map {
                deliveryDao
                    .removeDelivery(batchId, it)
                    .subscribeOn(Schedulers.io())
            }
            .let { Completable.concat(it) }
    }

    /**
     * The delivery with the given order items and, when they were read, its stored client settings
     * (the defaults when none are stored).
     */
    private fun ISOrderDelivery.prepareAndReturnDelivery(
        items: List<ISOrderItem>,
        entry: SettingsDao.Entry<OrderDeliveryClientSettings>?
    ): ISOrderDelivery = copy(
        orderItems = items.toMutableList(),
        clientSettings = if (entry != null) entry.value ?: OrderDeliveryClientSettings() else clientSettings
    )

    /**
     * Applies the update to the current settings and stores the result, which it then emits.
     */
    private fun updateDeliverySettingOptimizedFunction(
        deliveryId: Long,
        api: OrderDeliveryApiImpl,
        update: (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings
    ): Function<OrderDeliveryClientSettings, Single<OrderDeliveryClientSettings>> = Function { current ->
        val updated = update(current)
        // The new value is emitted only after the store write completes. A failed write fails the
        // Single and nothing is emitted.
        api.settings.forId(deliveryId)
            .set(DeliverySettingsDao.CLIENT_SETTINGS, updated)
            .andThen(Single.just(updated))
    }

    /**
     * Applies the action to the stored delivery. A delivery missing from the store is nuked, as
     * everywhere else, and nothing is emitted.
     */
    private fun updateDeliveryFunction(
        deliveryId: Long,
        api: OrderDeliveryApiImpl,
        action: (ISOrderDelivery) -> ISOrderDelivery
    ): Function<ISOptional<ISOrderDelivery>, Single<ISOptional<ISOrderDelivery>>> = Function { optional ->
        if (optional.isPresent) {
            // The action runs on the unwrapped delivery, and the result is wrapped again so that
            // saveDelivery can take it.
            Single.just(ISOptional(action(optional.value())))
        } else {
            // After the nuke completes, Single.never means downstream gets neither a value nor an
            // error. A failed nuke fails the Single instead.
            api.nukeDueToMissingDelivery(deliveryId).andThen(Single.never())
        }
    }

    /**
     * Sets the checkout process on the stored delivery and saves it.
     */
    private fun updateCheckoutProcessFunction(
        checkoutProcess: ISCheckoutProcess,
        api: OrderDeliveryApiImpl,
        batchId: Long
    ): Function<ISOptional<ISOrderDelivery>, Single<ISOrderDelivery>> = Function { optional ->
        Single.just(optional.map { delivery -> delivery.apply { this.checkoutProcess = checkoutProcess } })
            .saveDelivery(batchId)
    }

    /**
     * Stores the bags the server returned on the delivery and saves it.
     */
    private fun updateDeliveryBagsFunction(
        delivery: ISOrderDelivery,
        batchId: Long
    ): Function<ISResultData<ISBags>, Single<ISOrderDelivery>> = Function { result ->
        Single.just(ISOptional(delivery.apply { result.data?.bags?.let { bags = it } }))
            .saveDelivery(batchId)
    }

    /**
     * Puts the posted receipt in place of the local one it was made from, and saves the delivery.
     */
    private fun postReceiptImageFunction(
        batchId: Long,
        deliveryId: Long,
        scan: ReceiptScan
    ): Function<ISResultData<ISPosReceipt>, Completable> = Function { result ->
        val receipt = result.data
        // When the server returns no receipt data, the delivery is not touched and the step
        // completes.
        if (receipt == null) {
            Completable.complete()
        } else {
            // Removes the local receipt whose URL equals the scan path and appends the server
            // receipt at the end. For example, [A("/p1"), B] with scan path "/p1" becomes [B,
            // server receipt]. The update re-reads the delivery from the store rather than using a
            // copy held here.
            Completable.fromSingle(updateDelivery(batchId, deliveryId) { delivery ->
                delivery.copy(posReceipts = delivery.posReceipts.filterNot { it.imageUrl == scan.imagePath } + receipt)
            })
        }
    }

    /**
     * Adds the photos not yet on the delivery as local receipts.
     */
    private fun saveReceiptPhotosFunction(paths: List<String>): (ISOrderDelivery) -> ISOrderDelivery = { delivery ->
        val newPaths = paths.filter { path -> delivery.posReceipts.none { it.imageUrl == path } }
        delivery.copy(posReceipts = delivery.posReceipts + newPaths.map { ISPosReceipt(0L, it, true, false) })
    }

    private fun saveReceiptPhotosErrorHandler(batchId: Long, deliveryId: Long, paths: List<String>): Consumer<Throwable> =
        Consumer { e ->
            val team: Team? = Codeowner_sharedshopper_deliveryimpl.CODEOWNER
            // Logs the number of paths and both ids. The error itself still goes downstream.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(e, "saving ${paths.size} receipt photos failed [batch : $batchId] [delivery : $deliveryId]")
        }

    private fun fetchDeliveryShoppersAction(delivery: ISOrderDelivery): Consumer<ISResultData<DeliveryShoppersContainer>> =
        Consumer { result ->
            val team: Team? = Codeowner_sharedshopper_deliveryimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // The counts read 0 and false when the result has no data.
            logger.d("fetched shoppers for delivery ${delivery.id}: ${result.data?.shiftLeads?.size ?: 0} shift leads, picker ${result.data?.picker != null}")
        }

    /**
     * Applies the update to the delivery's bag of the same index and saves the delivery; gives the
     * saved delivery with the updated bag. A delivery missing from the store is nuked.
     */
    private fun updateAndEnqueueBagFunction(
        deliveryId: Long,
        bagLocation: ISBagLocation,
        updateAndEnqueue: (ISBagLocation) -> ISBagLocation,
        batchId: Long
    ): Function<ISOptional<ISOrderDelivery>, Single<Pair<ISOrderDelivery, ISBagLocation>>> = Function { optional ->
        val delivery = optional.value
        // A missing delivery is nuked, and downstream then waits forever, the same as in
        // updateDeliveryFunction.
        if (delivery == null) {
            nukeDueToMissingDelivery(deliveryId).andThen(Single.never())
        } else {
            // The update starts from the stored bag with the same index, so stored state wins over
            // the passed bag. The passed bag is used only when no stored bag has that index.
            val current = delivery.bags.firstOrNull { it.index == bagLocation.index } ?: bagLocation
            val updated = updateAndEnqueue(current)
            // Replacement is by index. A bag whose index is not already in the list is not added
            // here, but it still reaches the queued job in the next stage.
            delivery.bags = delivery.bags.map { if (it.index == updated.index) updated else it }
            // The delivery and the updated bag are paired so that the next stage can save one and
            // queue the other.
            Single.just(ISOptional(delivery)).saveDelivery(batchId).map { it to updated }
        }
    }

    /**
     * Queues the job that sends the updated bag to the server, then gives the delivery.
     */
    private fun updateAndEnqueueBagSecondFunction(): Function<Pair<ISOrderDelivery, ISBagLocation>, Single<ISOrderDelivery>> =
        Function { (delivery, bag) ->
            jobQueue.add(ISPatchDeliveryBagServerTapeJob(bag)).andThen(Single.just(delivery))
        }

    /**
     * The receipt photos become the delivery's receipts, with the receipt id and the bag count.
     */
    private fun syncReceiptDataFunction(
        photos: List<ReceiptScan>,
        receiptId: String?,
        bagCount: Int?
    ): (ISOrderDelivery) -> ISOrderDelivery = { delivery ->
        delivery.copy(posReceipts = toPosReceipts(photos), receiptId = receiptId)
            .apply { numOfBags = bagCount }
    }

    /**
     * Keeps the receipts' country for their text recognition, then gives the saved delivery.
     */
    private fun syncReceiptDataSecondFunction(
        deliveryId: Long,
        countryCodeIso2: String?
    ): Function<ISOrderDelivery, Single<ISOrderDelivery>> = Function { delivery ->
        updateDeliverySetting({ it.copy(receiptOcrCountryCode = countryCodeIso2) }, deliveryId)
            .andThen(Single.just(delivery))
    }

    /**
     * Ends the sync chain and ignores the delivery.
     */
    private fun syncReceiptDataThirdFunction(): Function<ISOrderDelivery, Completable> = Function { Completable.complete() }

    /**
     * Posts one local receipt image of the delivery; gives its path once posted.
     */
    private fun uploadReceiptDataFunction(
        batch: ISBatch,
        delivery: ISOrderDelivery
    ): Function<String, Observable<String>> = Function { path ->
        postReceiptImage(batch.id, delivery.id, ReceiptScan(imagePath = path))
            .andThen(Observable.just(path))
    }

    /**
     * Ends the upload once every local receipt is posted.
     */
    private fun uploadReceiptDataSecondFunction(
        warehouseLocationId: Long?,
        batch: ISBatch,
        delivery: ISOrderDelivery
    ): Function<List<String>, Completable> = Function { uploaded ->
        val team: Team? = Codeowner_sharedshopper_deliveryimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("uploaded ${uploaded.size} receipts [batch : ${batch.id}] [delivery : ${delivery.id}] [warehouse location : $warehouseLocationId]")
        // Completes after logging how many paths were posted. The list is never empty of meaning
        // here: all posts have succeeded by this point.
        Completable.complete()
    }

    /**
     * Public so that the chains above can call it on any Single of an optional delivery. The write
     * runs inside fromCallable, so it happens only on subscription, and any exception thrown by
     * the store fails the Single.
     */
    fun Single<ISOptional<ISOrderDelivery>>.saveDelivery(batchId: Long?): Single<ISOrderDelivery> {
        return flatMap { optionalDelivery ->
            Single
                .fromCallable {
                    val delivery = optionalDelivery.value()
                    // Without a batch id, the batch already stored for the delivery is kept.
                    if (batchId != null) {
                        deliveryDao.insertOrReplaceOrderDelivery(batchId, delivery)
                    } else {
                        // blockingAwait blocks whichever thread runs this callable. No scheduler
                        // is set here, so that is the thread the upstream emitted on.
                        deliveryDao.updateDelivery(delivery.id, delivery).blockingAwait()
                    }
                    return@fromCallable delivery
                }
        }
    }

    private fun toPosReceipts(scans: List<ReceiptScan>): List<ISPosReceipt> {
        // Each receipt starts with id 0 and carries the scan's local and illegible flags.
        return scans.map { scan ->
            ISPosReceipt(0L, scan.imagePath, scan.localImage, scan.illegible)
        }
    }

    companion object {
        private fun buildBodyParams(params: Map<String, Any>): Map<String, RequestBody> {
            // Every value is sent as its toString text. For example, 5 becomes "5" and true
            // becomes "true".
            return params.map {
                (it.key to it.value.toString().toRequestBody())
            }.toMap()
        }

        fun buildImagePart(receiptImagePath: String, formFieldName: String, params: Map<String, Any>): MultipartBody.Part? {
            // Returns null when the key is absent. A value that is present but not a String throws
            // ClassCastException.
            return if (receiptImagePath in params) {
                (params[receiptImagePath] as String)
                    .let {
                        File(it)
                    }.toImagePart(formFieldName)
            } else {
                null
            }
        }
    }
}

// Applies the non-null values of a notification delivery on top of an existing delivery.
@JvmField
val notificationUpdateFunc : (ISOrderDelivery) -> (ISOrderDelivery) -> ISOrderDelivery = { nOrderDelivery ->
    { orderDelivery ->
        orderDelivery.copy(
            properties = (nOrderDelivery.properties ?: orderDelivery.properties),
            declineMessageDetail = (nOrderDelivery.declineMessageDetail ?: orderDelivery.declineMessageDetail),
            checkoutProcess = (nOrderDelivery.checkoutProcess ?: orderDelivery.checkoutProcess),
            shopperPaymentAttempt = (nOrderDelivery.shopperPaymentAttempt ?: orderDelivery.shopperPaymentAttempt),
            shopperPaymentResolutionDeepLink = (nOrderDelivery.shopperPaymentResolutionDeepLink ?: orderDelivery.shopperPaymentResolutionDeepLink),
            declineMessageTitle = (nOrderDelivery.declineMessageTitle ?: orderDelivery.declineMessageTitle),
            receiptTotal = (nOrderDelivery.receiptTotal ?: orderDelivery.receiptTotal),
            requiresReceiptId = nOrderDelivery.requiresReceiptId,
            requiresReceiptPhoto = nOrderDelivery.requiresReceiptPhoto,
            shouldContactCare = nOrderDelivery.shouldContactCare ?: orderDelivery.shouldContactCare,
        )
    }
}
