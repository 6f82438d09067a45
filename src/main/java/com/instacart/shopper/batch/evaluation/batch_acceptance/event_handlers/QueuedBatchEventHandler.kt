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
 * Handles a queued batch offer. queuedBatchId is the offer being evaluated; currentBatchId keys
 * the accepted-batch message and the routing after accept.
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
        // Deferred so the order items request runs on each subscription, not when this method is
        // called.
        return Single.defer { orderItemsApi.orderItems(queuedBatchId, null) }
    }

    override fun accept(): Single<Intent> {
        // Order matters: commit the accepted message, map errors, then route. Routing runs only if
        // accept succeeds, and router errors are not mapped.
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
                // RpcException goes through toMaybeBatchTakenException; any other error is passed
                // on unchanged.
                val error = when (it) {
                    is RpcException -> it.toMaybeBatchTakenException()
                    else -> it
                }
                Single.error(error)
            }
            .flatMap {
                // Routes with currentBatchId, not queuedBatchId, and the same id as the committed
                // message.
                router.route(currentBatchId)
            }
    }

    /**
     * Decline errors are swallowed by onErrorComplete, so this always emits true. The message is
     * shown only when the timer expired.
     */
    override fun decline(reason: BatchEvaluationEndReason): Single<Boolean> {
        return queuedBatchRepo.queuedBatchApi
            .decline(
                showMessage = reason == BatchEvaluationEndReason.TIMER_EXPIRED,
                showConfirmation = true,
                queuedBatchId = queuedBatchId
            )
            .onErrorComplete()
            .andThen(Single.just(true))
    }

    override fun getBatch(): Observable<BatchOptionalData> {
        return queuedBatchRepo.offer(queuedBatchId)
            .map { (user, offer) ->
                if (offer.isEmpty) {
                    // An empty offer maps to the empty model rather than an error.
                    BatchOptionalData.BatchEmptyModel()
                } else {
                    // Reached only when offer is not empty.
                    val queuedBatch = offer.value()!!
                    val title = queuedBatch.title?.let {
                        it.toTextData(DefaultHandlerTextStyles.Title)
                    }

                    // A title is required; an offer without one is shown as empty.
                    if (title == null) {
                        BatchOptionalData.BatchEmptyModel()
                    } else {
                        val markers = queuedBatch.markers.mapNotNull { marker ->
                            val icon = marker.iconData
                            val tooltip = marker.tooltip
                            // A marker with neither an image URL nor an icon is dropped. Otherwise
                            // a missing icon falls back to Icons.Cart with a GRAYSCALE_80 tint on
                            // a GRAYSCALE_00 background. With an icon the background flips to
                            // GRAYSCALE_80, and a missing tint becomes GRAYSCALE_00.
                            if (marker.imageUrl == null && icon == null) {
                                null
                            } else {
                                MarkerData(
                                    imageUrl = marker.imageUrl,
                                    imageSrc = icon?.icon ?: Icons.Cart,
                                    imageTint = icon?.tint
                                        ?: if (icon == null) SemanticColor.SYSTEM_GRAYSCALE_80 else SemanticColor.SYSTEM_GRAYSCALE_00,
                                    tooltip = MarkerData.TooltipData(
                                        tooltip?.title ?: "",
                                        null,
                                        tooltip?.textColor,
                                    ),
                                    location = Location(marker.location.latitude, marker.location.longitude),
                                    backgroundColor = if (icon != null) SemanticColor.SYSTEM_GRAYSCALE_80 else SemanticColor.SYSTEM_GRAYSCALE_00,
                                    initialTooltip = marker.initialTooltip?.let {
                                        MarkerData.InitialTooltipData(
                                            message = it.text,
                                            messageColor = it.textColor,
                                            backgroundColor = it.backgroundColor,
                                        )
                                    },
                                )
                            }
                        }

                        // Drives both orderCount and isExpandable; a count of 0 makes the sheet
                        // non-expandable.
                        val offerItemCount = queuedBatch.batchItemCount

                        BatchOptionalData.BatchPresentModel(
                            batchType = queuedBatch.batchType ?: ISBatchType.work_unit_tracked,
                            orderCount = offerItemCount,
                            markers = markers,
                            eyebrowData = queuedBatch.eyebrow?.let {
                                // A null milestoneId gives an empty milestoneIds list. The
                                // background defaults to ColorSpec.SystemSuccessLight.
                                EyebrowData(
                                    eventData = MilestoneData(
                                        milestoneIds = listOfNotNull(it.milestoneId),
                                        batchId = queuedBatch.batchId,
                                    ),
                                    iconUrl = it.iconUrl,
                                    backgroundColor = it.backgroundColor ?: ColorSpec.SystemSuccessLight,
                                    title = it.title.toTextData(DefaultHandlerTextStyles.EyebrowTitle),
                                    description = it.description?.toTextData(DefaultHandlerTextStyles.EyebrowDescription),
                                )
                            },
                            title = title,
                            subtitle = queuedBatch.subtitle?.let {
                                // Each optional text is null when the offer leaves it out, and the
                                // section is then omitted.
                                it.toTextData(DefaultHandlerTextStyles.Subtitle)
                            },
                            orderSizeDescription = queuedBatch.description?.let {
                                it.toTextData(DefaultHandlerTextStyles.Description)
                            },
                            workSizeDescription = (queuedBatch.workAndCountDescription ?: queuedBatch.workDescription)?.let {
                                it.toTextData(DefaultHandlerTextStyles.WorkDescription)
                            },
                            tags = queuedBatch.batchTags.map {
                                BatchTagData(
                                    icon = it.icon,
                                    text = it.title,
                                    backgroundColor = it.backgroundColor,
                                )
                            },
                            primaryAction = PrimaryActionData.TimerActionData(
                                text = queuedBatch.acceptButton.text,
                                isEnabled = queuedBatch.acceptButton.isEnabled,
                                timeToAccept = (queuedBatch.countdownTimerSeconds).let {
                                    // The timer starts full: millis and totalMillis take the same
                                    // value, e.g. 30 and 30.
                                    TimeToAcceptData(
                                        millis = it,
                                        totalMillis = it,
                                    )
                                }
                            ),
                            secondaryAction = null,
                            declineAction = DeclineAction.DECLINE,
                            deeplink = null,
                            analyticsData = BatchAnalyticsData(
                                eventName = EventName.QUEUED,
                                eventType = "",
                                batchId = queuedBatch.batchId,
                                zoneId = queuedBatch.zoneId,
                                userId = user.id,
                            ),
                            batchInfoData = queuedBatch.info?.let { info ->
                                val infoTooltip = info.tooltip?.let { tooltip ->
                                    InfoButtonTooltipData(
                                        behavior = when (tooltip.orientationId.isBlank()) {
                                            // A blank orientationId means the tooltip can repeat;
                                            // any other value ties it to that orientation.
                                            true -> InfoButtonTooltipData.Behavior.Repeatable
                                            false -> InfoButtonTooltipData.Behavior.Orientation(tooltip.orientationId)
                                        },
                                        text = tooltip.text?.let { it.toTextSpec() } ?: ResourceText(R.string.batch_info_button_default_tooltip_text)
                                    )
                                }
                                // Built only when info is present. With ShouldFetch, the info text
                                // fields are not passed on; only the batch id and tooltip are.
                                when (queuedBatch.shouldFetchBatchInfo) {
                                    true -> BatchInfoData.ShouldFetch(
                                        batchId = queuedBatch.batchId,
                                        tooltip = infoTooltip,
                                    )
                                    false -> BatchInfoData.Default(
                                        title = info.title,
                                        description = info.description,
                                        linkText = info.linkText,
                                        linkUrl = info.linkUrl,
                                        tooltip = infoTooltip
                                    )
                                }
                            },
                            isExpandable = offerItemCount > 0,
                            compedShopperData = null,
                        )
                    }
                }
            }
    }

    override fun getDrivingRoute(): Single<DrivingData> {
        return queuedBatchRepo.drivingRoute(queuedBatchId)
            .map {
                DrivingData(
                    routes = it.map { route ->
                        MapRoute(
                            path = route.path.map { point ->
                                LatLng(latitude = point.latitude, longitude = point.longitude)
                            },
                            color = R.color.map_route_color,
                            style = when (route.style) {
                                // The style maps one to one, and a null style stays null.
                                QueuedBatchRepo.RouteStyle.SOLID -> ISRouteStyle.SOLID
                                QueuedBatchRepo.RouteStyle.DOTTED -> ISRouteStyle.DOTTED
                                null -> null
                            }
                        )
                    }
                )
            }
    }
}
