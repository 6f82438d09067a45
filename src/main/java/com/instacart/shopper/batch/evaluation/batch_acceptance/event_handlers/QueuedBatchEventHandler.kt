/*
 * Adapts one queued-batch offer to the shared batch-evaluation handler contract. getBatch turns
 * the repo's offer stream into a sheet model, getOrderItems and getDrivingRoute load the
 * supporting data, and accept and decline act on the offer. Every repo and API call targets
 * queuedBatchId, while currentBatchId only tags the committed accepted-batch message and is handed
 * to the router. accept runs in a fixed order: the accept call, then the message commit on
 * success, then error mapping, then routing.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import android.content.Intent
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepoImpl
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.Companion.toMaybeBatchTakenException
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.map.MapRoute
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.ISRouteStyle
import com.instacart.shopper.rpc.RpcException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * queuedBatchRepo is typed as the concrete QueuedBatchRepoImpl because decline reaches through it
 * to queuedBatchApi.
 */
class QueuedBatchEventHandler(
    private val queuedBatchId: Long,
    private val currentBatchId: Long,
    private val queuedBatchRepo: QueuedBatchRepoImpl,
    private val orderItemsApi: BatchAcceptanceSheetDetailsApi,
    private val router: SyncQueuedBatchRouter,
    private val acceptedBatchMessages: AcceptedBatchMessages,
) : BatchEventHandler {

    override fun getEventSource(): BatchEventSourceType = BatchEventSourceType.QUEUED

    override fun getOrderItems(): Single<OrderItemsData> {
        // Single.defer holds off the orderItems call until subscription, so building the handler
        // starts no request and each subscriber gets a fresh one.
        return Single.defer { orderItemsApi.orderItems(queuedBatchId, null) }
    }

    override fun accept(): Single<Intent> {
        // The commit sits in doOnSuccess, so a failed accept call commits nothing; a success whose
        // value is null also commits nothing. The message is stored under currentBatchId, not the
        // queued id.
        return queuedBatchRepo.accept(queuedBatchId)
            .doOnSuccess { response ->
                response.value?.let { value ->
                    acceptedBatchMessages.commit(
                        AcceptedBatchMessages.Config(
                            batchId = currentBatchId,
                            title = value.title,
                            description = value.description,
                            buttonLabel = value.buttonLabel,
                            imageUrl = value.imageUrl
                        )
                    )
                }
            }
            .onErrorResumeNext {
                // An RpcException goes through toMaybeBatchTakenException so a batch-taken failure
                // can reach callers as its own error; any other throwable passes through
                // unchanged.
                val error = when (it) {
                    is RpcException -> it.toMaybeBatchTakenException()
                    else -> it
                }
                // Re-emitting as an error skips the flatMap below, so routing happens only after a
                // successful accept.
                Single.error(error)
            }
            .flatMap {
                // The router's Intent becomes the result of accept, and it is built for
                // currentBatchId.
                router.route(currentBatchId)
            }
    }

    override fun decline(reason: BatchEvaluationEndReason): Single<Boolean> {
        // expired is true only for TIMER_EXPIRED; fromNotification is fixed to true here.
        // onErrorComplete turns a failed decline into completion, so this Single emits true
        // whether or not the call succeeded.
        return queuedBatchRepo.queuedBatchApi
            .decline(
                expired = reason == BatchEvaluationEndReason.TIMER_EXPIRED,
                fromNotification = true,
                batchId = queuedBatchId
            )
            .onErrorComplete()
            .andThen(Single.just(true))
    }

    override fun getBatch(): Observable<BatchOptionalData> {
        // Each emission of the offer stream maps to one model. An empty offer, or an offer whose
        // title is null, yields BatchEmptyModel instead of a sheet.
        return queuedBatchRepo.offer(queuedBatchId)
            .map { (user, offer) ->
                if (offer.isEmpty) {
                    BatchOptionalData.BatchEmptyModel()
                } else {
                    // value() is only reached on the branch where isEmpty is false.
                    val queuedBatch = offer.value()!!
                    val title = queuedBatch.title?.let {
                        it.toTextData(DefaultHandlerTextStyles.Title)
                    }

                    // A missing title hides the whole sheet even when every other field is
                    // present.
                    if (title == null) {
                        BatchOptionalData.BatchEmptyModel()
                    } else {
                        // Markers with neither an imageUrl nor icon data are dropped; mapNotNull
                        // removes the nulls returned for them.
                        val markers = queuedBatch.markers.mapNotNull { marker ->
                            val icon = marker.iconData
                            val tooltip = marker.tooltip
                            if (marker.imageUrl == null && icon == null) {
                                null
                            } else {
                                // Colors depend on whether icon data exists. With icon data the
                                // background is grayscale 80 and the tint is its own tint or
                                // grayscale 00. Without it the icon is Cart, the tint is grayscale
                                // 80 and the background grayscale 00. For example, a marker with
                                // only an imageUrl draws a grayscale-80 Cart on a grayscale-00
                                // background. A missing tooltip gives an empty title and a null
                                // text color.
                                MarkerData(
                                    imageUrl = marker.imageUrl,
                                    icon = icon?.icon ?: Icons.Cart,
                                    tint = icon?.tint
                                        ?: if (icon == null) SemanticColor.SYSTEM_GRAYSCALE_80 else SemanticColor.SYSTEM_GRAYSCALE_00,
                                    tooltip = MarkerData.TooltipData(
                                        tooltip?.title ?: "",
                                        null,
                                        tooltip?.textColor,
                                    ),
                                    location = Location(marker.location.latitude, marker.location.longitude),
                                    backgroundColor = if (icon != null) SemanticColor.SYSTEM_GRAYSCALE_80 else SemanticColor.SYSTEM_GRAYSCALE_00,
                                    initialTooltip = marker.initialTooltip?.let {
                                        // Built only when the marker carries an initial tooltip;
                                        // otherwise the field stays null.
                                        MarkerData.InitialTooltipData(
                                            text = it.text,
                                            textColor = it.textColor,
                                            backgroundColor = it.backgroundColor,
                                        )
                                    },
                                )
                            }
                        }

                        // Drives both batchOrderItemsCount and hasItemCarousel; a count of 0 makes the sheet
                        // non-expandable.
                        val offerItemCount = queuedBatch.batchItemCount

                        // A null batchType falls back to work_unit_tracked. Analytics uses
                        // EventName.QUEUED and takes shopperId from the user half of the offer
                        // pair.
                        BatchOptionalData.BatchPresentModel(
                            batchType = queuedBatch.batchType ?: ISBatchType.work_unit_tracked,
                            batchOrderItemsCount = offerItemCount,
                            markerData = markers,
                            eyebrow = queuedBatch.eyebrow?.let {
                                // A null milestoneId gives an empty ids list. The
                                // background defaults to ColorSpec.SystemSuccessLight.
                                EyebrowData(
                                    milestone = MilestoneData(
                                        ids = listOfNotNull(it.milestoneId),
                                        batchId = queuedBatch.batchId,
                                        virtualBatchUuid = null,
                                    ),
                                    iconUrl = it.iconUrl,
                                    backgroundColor = it.backgroundColor ?: ColorSpec.SystemSuccessLight,
                                    title = it.title.toTextData(DefaultHandlerTextStyles.EyebrowTitle),
                                    description = it.description?.toTextData(DefaultHandlerTextStyles.EyebrowDescription),
                                )
                            },
                            sheetTitle = title,
                            sheetSubtitle = queuedBatch.subtitle?.let {
                                it.toTextData(DefaultHandlerTextStyles.Subtitle)
                            },
                            sheetDescription = queuedBatch.description?.let {
                                it.toTextData(DefaultHandlerTextStyles.Description)
                            },
                            sheetWorkDescription = (queuedBatch.workAndCountDescription ?: queuedBatch.workDescription)?.let {
                                // workAndCountDescription wins; workDescription is used only when
                                // the first is null.
                                it.toTextData(DefaultHandlerTextStyles.WorkDescription)
                            },
                            sheetBatchTags = queuedBatch.batchTags.map {
                                // Tags are copied one to one with clickable set to null.
                                BatchTagData(
                                    icon = it.icon,
                                    title = it.title,
                                    backgroundColor = it.backgroundColor,
                                    clickable = null,
                                )
                            },
                            sheetAcceptAction = PrimaryActionData.TimerActionData(
                                text = queuedBatch.acceptButton.text,
                                isEnabled = queuedBatch.acceptButton.isEnabled,
                                timeToAcceptModel = (queuedBatch.countdownTimerSeconds).let {
                                    // The timer starts full: totalTime and remainingSecondsToAccept
                                    // take the same value, e.g. 30 and 30.
                                    TimeToAcceptData(
                                        totalTime = it,
                                        remainingSecondsToAccept = it,
                                        soundData = null,
                                    )
                                },
                                onClick = null,
                            ),
                            sheetSecondaryAction = null,
                            sheetRejectionAction = DeclineAction.DECLINE,
                            sheetTollMessage = null,
                            analytics = BatchAnalyticsData(
                                eventName = EventName.QUEUED,
                                batchUuid = "",
                                batchId = queuedBatch.batchId,
                                zoneId = queuedBatch.zoneId,
                                shopperId = user.id,
                            ),
                            info = queuedBatch.info?.let { info ->
                                val infoTooltip = info.tooltip?.let { tooltip ->
                                    InfoButtonTooltipData(
                                        behavior = when (tooltip.orientationId.isBlank()) {
                                            // A blank orientationId, including one made only of
                                            // spaces, picks the Repeatable behavior.
                                            true -> InfoButtonTooltipData.Behavior.Repeatable
                                            // Any non-blank id picks Orientation with that id. A
                                            // tooltip without text falls back to the default info
                                            // tooltip string resource.
                                            false -> InfoButtonTooltipData.Behavior.Orientation(tooltip.orientationId)
                                        },
                                        text = tooltip.text?.let { it.toTextSpec() } ?: ResourceText(R.string.batch_info_button_default_tooltip_text)
                                    )
                                }
                                // This branch is reached only when queuedBatch.info is non-null.
                                // When shouldFetchBatchInfo is true, the model keeps only the
                                // batch id and tooltip, and info's title, description and link are
                                // not passed on.
                                when (queuedBatch.shouldFetchBatchInfo) {
                                    true -> BatchInfoData.ShouldFetch(
                                        batchId = BatchId(queuedBatch.batchId),
                                        infoButtonTooltip = infoTooltip,
                                    )
                                    // When it is false, the info fields are carried over as given.
                                    false -> BatchInfoData.Default(
                                        infoTitle = info.title,
                                        infoDescription = info.description,
                                        linkText = info.linkText,
                                        linkUrl = info.linkUrl,
                                        infoButtonTooltip = infoTooltip
                                    )
                                }
                            },
                            hasItemCarousel = offerItemCount > 0,
                        )
                    }
                }
            }
    }

    override fun getDrivingRoute(): Single<DrivingData> {
        // Each repo route becomes a MapRoute whose points are copied into LatLng, with the fixed
        // map_route_color resource.
        return queuedBatchRepo.drivingRoute(queuedBatchId)
            .map {
                DrivingData(
                    routes = it.map { route ->
                        MapRoute(
                            path = route.path.map { point ->
                                LatLng(latitude = point.latitude, longitude = point.longitude)
                            },
                            colorResId = R.color.map_route_color,
                            style = when (route.style) {
                                QueuedBatchRepo.RouteStyle.SOLID -> ISRouteStyle.SOLID
                                QueuedBatchRepo.RouteStyle.DOTTED -> ISRouteStyle.DOTTED
                                // A route with no style keeps a null style instead of taking a
                                // default.
                                null -> null
                            }
                        )
                    }
                )
            }
    }
}
