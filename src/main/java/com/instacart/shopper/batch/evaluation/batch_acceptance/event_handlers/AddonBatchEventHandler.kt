/*
 * Provides the batch acceptance screen with an add-on offer's data and actions through the
 * BatchEventHandler methods. getBatch fetches the replacement batch and maps it to a present
 * model, or to an empty model when the response has no data. getOrderItems and getDrivingRoute
 * load the sheet's item list and map route. accept commits the accepted-batch message and then
 * asks the router for the next Intent, while decline queues a job. The constructor's batchId keys
 * each request, and the handler keeps no state of its own between calls.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import android.content.Intent
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.addons.ReplacementBatchApi
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.Companion.toMaybeBatchTakenException
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.RouteDataEndpoint
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.routeToMapRoute
import com.instacart.shopper.data.batch.assignment.ReplacementBatch
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.rpc.RpcException
import com.instacart.telvaren.v2.batchassignment.brandnew.replacement.ReplacementBatchAcceptMapper
import com.instacart.telvaren.v2.batchassignment.brandnew.replacement.ReplacementBatchRepoImpl
import com.telvaren.coreui.extensions.toColorSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Handles an addon (replacement) batch offer: the offer is read from the batch endpoint, accept
 * and decline go through the replacement batch RPC, and routing after accept is left to the
 * replacement router.
 */
class AddonBatchEventHandler(
    private val batchId: Long,
    private val replacementBatchRepo: ReplacementBatchRepoImpl,
    private val orderItemsApi: BatchAcceptanceSheetDetailsApi,
    private val routeDataEndpoint: RouteDataEndpoint,
    private val router: SyncBatchReplacementBatchRouter,
    private val acceptedBatchMessages: AcceptedBatchMessages,
) : BatchEventHandler {

    override fun getEventSource(): BatchEventSourceType = BatchEventSourceType.ADDON_REPLACEMENT

    override fun getOrderItems(): Single<OrderItemsData> {
        // Deferred so the request runs on each subscription.
        return Single.defer { orderItemsApi.orderItems(batchId, null) }
    }

    override fun getDrivingRoute(): Single<DrivingData> {
        // checkNotNull throws IllegalStateException when the response has no data, which fails the
        // Single. A null routes list is passed on as an empty list.
        return routeDataEndpoint.postAddOnRouteData(batchId.toString())
            .map { DrivingData(routeToMapRoute(checkNotNull(it.data).routes.orEmpty())) }
    }

    /**
     * When the mapped response holds no value, no message is committed, but routing still runs.
     */
    override fun accept(): Single<Intent> {
        // The accepted message is committed before routing; routing runs only if accept succeeds.
        return replacementBatchRepo.replacementBatchApi.accept(ReplacementBatchApi.Accept(batchId))
            .map(ReplacementBatchAcceptMapper)
            .doOnSuccess { response ->
                response.value?.let { value ->
                    acceptedBatchMessages.commit(
                        AcceptedBatchMessages.Config(
                            batchId = batchId,
                            title = value.title,
                            description = value.description,
                            buttonLabel = value.buttonLabel,
                            imageUrl = value.imageUrl
                        )
                    )
                }
            }
            .onErrorResumeNext {
                // Only RpcExceptions are mapped through toMaybeBatchTakenException; any other
                // error is passed on unchanged.
                val error = when (it) {
                    is RpcException -> it.toMaybeBatchTakenException()
                    else -> it
                }
                Single.error(error)
            }
            .flatMap { router.route() }
    }

    /**
     * The decline is queued as a job, so it is sent even when the network is down now. A timer
     * expiry is sent as an expired decline.
     */
    override fun decline(reason: BatchEvaluationEndReason): Single<Boolean> {
        // onErrorComplete swallows a failure to add the job, so the Single emits true even when
        // nothing was queued. Every reason other than TIMER_EXPIRED, such as BACK_ACTION or
        // DECLINE_ACTION, is sent with expire false.
        return replacementBatchRepo.jobQueue
            .add(
                ReplacementBatchRepoImpl.DeclineReplacementBatchJob(
                    batchId = batchId,
                    expire = reason == BatchEvaluationEndReason.TIMER_EXPIRED
                )
            )
            .onErrorComplete()
            .andThen(Single.just(true))
    }

    override fun getBatch(): Observable<BatchOptionalData> {
        // Each result of the endpoint's Single becomes one BatchOptionalData emission; an endpoint
        // error reaches the observer unchanged.
        return replacementBatchRepo.batchEndpoint.getReplacementBatch(batchId)
            .toObservable()
            .map { result ->
                val replacement = result.data
                if (replacement == null) BatchOptionalData.BatchEmptyModel() else presentModel(replacement)
            }
    }

    /**
     * Missing optional fields fall back to defaults: a SystemSuccessLight eyebrow background,
     * SystemGrayscale80 tag text and empty CTA text.
     */
    private fun presentModel(replacement: ReplacementBatch): BatchOptionalData {
        val offer = replacement.offer
        // A null item count becomes 0, which also sets hasItemCarousel to false below.
        val itemCount = offer.batchItemCount ?: 0
        // Only the added deliveries are shown, with the first suggested store.
        val addOnDeliveries = replacement.allOrderDeliveries.filter { it.id in replacement.addOnDeliveryIds }
        // The add-on delivery markers come first, followed by at most one warehouse marker. There
        // is no warehouse marker without a suggested location, and a missing warehouse still gives
        // a marker, built with null.
        val markers = buildList {
            addAll(toDeliveryMarkers(offer.batchType, addOnDeliveries))
            offer.suggestedWarehouseLocations?.firstOrNull()?.let { location ->
                add(warehouseMarker(location, offer.warehouses?.firstOrNull()))
            }
        }
        // The seconds left count from now to expires_at, capped by seconds_to_accept; without an
        // expiry the whole window is left.
        val remainingSeconds = replacement.expiresAt?.let { expiresAt ->
            val millisLeft = expiresAt.time - replacementBatchRepo.trueTime.safeNow().time
            // toSeconds truncates. Example: with expiresAt 90,500 ms after now and secondsToAccept
            // 60, the result is 90 seconds, capped to 60. An expiry 1,500 ms in the past gives -1,
            // raised to 0, so TimerResultSwitchMapper declines at once.
            TimeUnit.MILLISECONDS.toSeconds(millisLeft).toInt().coerceIn(0, replacement.secondsToAccept)
        } ?: replacement.secondsToAccept

        // sheetAcceptAction is always a TimerActionData with no sound and no click handler, so
        // SoundTimerFlatMapper emits nothing for add-ons. Tags with no title are dropped. A null
        // shouldFetchBatchInfo or isLockable counts as false.
        return BatchOptionalData.BatchPresentModel(
            batchType = offer.batchType,
            batchOrderItemsCount = itemCount,
            markerData = markers,
            eyebrow = offer.batchAcceptanceEyebrow?.let {
                // Built only when the offer has an eyebrow. A null milestoneId gives an empty ids
                // list, and virtualBatchUuid is always null here.
                EyebrowData(
                    milestone = MilestoneData(
                        ids = listOfNotNull(it.milestoneId),
                        batchId = offer.batchId,
                        virtualBatchUuid = null,
                    ),
                    iconUrl = it.iconUrl,
                    backgroundColor = it.backgroundColor?.toColorSpec() ?: ColorSpec.SystemSuccessLight,
                    title = it.title.toTextData(DefaultHandlerTextStyles.EyebrowTitle),
                    description = it.description.toTextData(DefaultHandlerTextStyles.EyebrowDescription),
                )
            },
            sheetTitle = replacement.earnings?.estimate?.toTextSpec()?.toTextData(DefaultHandlerTextStyles.Title),
            sheetSubtitle = null,
            sheetDescription = offer.description?.fullDescription?.toTextSpec()?.toTextData(DefaultHandlerTextStyles.Description),
            sheetWorkDescription = offer.description?.batchDescription?.toTextSpec()?.toTextData(DefaultHandlerTextStyles.WorkDescription),
            sheetBatchTags = offer.tags.orEmpty().mapNotNull { tag ->
                tag.title?.let { title ->
                    BatchTagData(
                        title = withAttributes(
                            title.toTextSpec(),
                            tag.titleColor?.toColorSpec() ?: ColorSpec.SystemGrayscale80,
                            TextStyleSpec.AccentEmphasized
                        ),
                        backgroundColor = tag.backgroundColor?.toColorSpec(),
                        icon = null,
                        clickable = null,
                    )
                }
            },
            sheetAcceptAction = PrimaryActionData.TimerActionData(
                text = offer.batchCtaText.orEmpty().toTextSpec(),
                isEnabled = !offer.batchCtaDisabled,
                timeToAcceptModel = TimeToAcceptData(
                    totalTime = replacement.secondsToAccept,
                    remainingSecondsToAccept = remainingSeconds,
                    soundData = null,
                ),
                onClick = null,
            ),
            sheetRejectionAction = DeclineAction.DECLINE,
            sheetTollMessage = offer.toll?.text?.toTextSpec()?.toTextData(DefaultHandlerTextStyles.Description),
            analytics = BatchAnalyticsData(
                eventName = EventName.ADDON,
                batchUuid = offer.uuid,
                batchId = offer.batchId,
                zoneId = offer.zoneId,
                shopperId = offer.driverId,
            ),
            info = if (offer.shouldFetchBatchInfo == true) BatchInfoData.ShouldFetch(BatchId(offer.batchId), null) else null,
            hasItemCarousel = itemCount > 0,
            isLockable = offer.isLockable == true,
        )
    }
}
