package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment

import android.content.Intent
import android.content.res.Resources

import androidx.compose.ui.platform.LocalResources

import com.instacart.design.compose.atoms.colors.*
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.*
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.telvaren.v2.batch.ShopperSurveyRepoApiImpl
import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.*
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.*
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ConfirmDeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowDialogEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.SubmitDeclineReasonEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.map.MapRoute
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.*
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.data.util.SoundData
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.state.ISWorkflowStateMachine
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

import kotlin.math.max

class AssignmentBatchEventHandler @AssistedInject constructor(
    @Assisted val batchId: Long,
    @Assisted val events: (ViewEvent) -> Unit,
    val batchRepo: ISBatchRepoApi,
    val orderItemsApi: BatchAcceptanceSheetDetailsApi,
    val trueTime: ISTrueTimeImpl,
    val routeResolver: OmegaTargetRouteResolverImpl,
    val omegaEngine: OmegaEngine,
    val intentProvider: DefaultIntentProvider,
    val workflowFactory: ISPSWorkflowStateActivityController.Factory,
    val jobQueue: JobQueue<BaseJob>,
    val appResources: Resources,
    val declineBatchSurveyApi: ShopperSurveyRepoApiImpl
) : BatchEventHandler {

    @AssistedFactory
    interface Factory {
        fun create(events: (ViewEvent) -> Unit, batchId: Long): AssignmentBatchEventHandler
    }

    override fun accept(): Single<Intent> {
        return workflowFactory.create(Route.BatchAcceptanceRoute::class.java, batchId)
            .updateBatchState(ISWorkflowStateMachine.TargetStep.TARGET_STEP_NEXT)
            .andThen(jobQueue.pendingJobCount())
            .filter { t -> t == 0 }
            .take(1).flatMapSingle { batchRepo.batchOnce(batchId, true) }
            .mapNotNull()
            .map { ISOptional(it.machineId) }
            .mapNotNull()
            .flatMapSingle(omegaEngine::currentState)
            .flatMapSingle { routeResolver.route(it.target) }
            .map(intentProvider::intentFor)
            .firstOrError()
    }

    override fun confirmDecline(reason: BatchEvaluationEndReason): Single<Boolean> {
        return batchRepo.batchStream(batchId, true)
            .mapNotNull()
            .firstOrError()
            .flatMap { batch ->
                val declineBtnType = if (reason == BatchEvaluationEndReason.TIMER_EXPIRED) {
                    BatchDeclineBtn.Type.TimerExpired
                } else {
                    batch.declineButtons.firstOrNull()?.type ?: BatchDeclineBtn.Type.Declined
                }
                batchRepo.declineBatch(batchId, declineBtnType)
                    .onErrorComplete()
                    .andThen(Single.just(batch.hideDeclineSurvey))
            }
    }

    override fun decline(reason: BatchEvaluationEndReason): Single<Boolean> {
        return batchRepo.batchStream(batchId, true)
            .mapNotNull()
            .firstOrError()
            .doOnSuccess { batch ->
                val declineConfirmation = batch.declineButtons.firstOrNull()
                if (declineConfirmation != null &&
                    reason != BatchEvaluationEndReason.TIMER_EXPIRED
                ) {
                    val hideDeclineSurvey = batch.hideDeclineSurvey
                    events(
                        ShowDialogEvent(
                            ConfirmDeclineDialogSpec(
                                icon = Icons.Clear.customize(ColorSpec.SystemDetrimentalRegular),
                                title = declineConfirmation
                                    .confirmationTitle
                                    .takeIf { it.isNotBlankNorNull() }
                                    ?.toTextSpec(),
                                description = declineConfirmation
                                    .confirmationDetails
                                    .takeIf { it.isNotBlankNorNull() }
                                    ?.toTextSpec(),
                                primary = ButtonSpec(
                                    declineConfirmation.text.toTextSpec(),
                                    {
                                        events(ConfirmDeclineEvent(reason))
                                        if (!hideDeclineSurvey) {
                                            events(
                                                ShowDialogEvent(
                                                    SubmitSurveyDialogSpec(
                                                        title = ResourceText(R.string.assignment_decline_survey_title),
                                                        description = ResourceText(R.string.assignment_decline_survey_description),
                                                        options = {
                                                            LocalResources.current.getStringArray(R.array.assignment_decline_survey_reasons)
                                                                .map { reason ->
                                                                    ButtonSpec(
                                                                        reason.toTextSpec(),
                                                                        {
                                                                            events(
                                                                                SubmitDeclineReasonEvent(
                                                                                    reason
                                                                                )
                                                                            )
                                                                            events(CloseBatchAcceptanceEvent)
                                                                        },
                                                                        type = ButtonType.Secondary
                                                                    )
                                                                } +
                                                                ButtonSpec(
                                                                    ResourceText(R.string.assignment_decline_survey_reason_other),
                                                                    {
                                                                        events(
                                                                            ShowDialogEvent(
                                                                                OtherOptionSurveyDialogSpec(
                                                                                    title = ResourceText(R.string.assignment_decline_survey_reason_other_title),
                                                                                    hint = ResourceText(R.string.assignment_decline_survey_reason_other_input_hint),
                                                                                    skipButtonSpec = ButtonSpec(
                                                                                        ResourceText(R.string.assignment_decline_survey_reason_other_skip),
                                                                                        {
                                                                                            events(
                                                                                                CloseBatchAcceptanceEvent
                                                                                            )
                                                                                        },
                                                                                        type = ButtonType.Secondary
                                                                                    ),
                                                                                    buildSubmitButtonSpec = { input ->
                                                                                        ButtonSpec(
                                                                                            ResourceText(R.string.assignment_decline_survey_reason_other_submit),
                                                                                            {
                                                                                                events(
                                                                                                    SubmitDeclineReasonEvent(
                                                                                                        input
                                                                                                    )
                                                                                                )
                                                                                                events(
                                                                                                    CloseBatchAcceptanceEvent
                                                                                                )
                                                                                            },
                                                                                            enabled = input.isNotBlankNorNull(),
                                                                                            type = ButtonType.Primary
                                                                                        )
                                                                                    }
                                                                                )
                                                                            )
                                                                        )
                                                                    },
                                                                    type = ButtonType.Secondary
                                                                )
                                                        }
                                                    )
                                                )
                                            )
                                        }
                                    },
                                    type = ButtonType.Primary
                                ),
                                secondary = ButtonSpec(
                                    ResourceText(CoreUiR.string.is_cancel),
                                    {},
                                    type = ButtonType.Secondary
                                )
                            )
                        )
                    )
                } else {
                    events(ConfirmDeclineEvent(reason))
                    // the decline survey is skipped when the batch hides it
                    if (!batch.hideDeclineSurvey) {
                        events(
                            ShowDialogEvent(
                                SubmitSurveyDialogSpec(
                                    title = ResourceText(R.string.assignment_decline_survey_title),
                                    description = ResourceText(R.string.assignment_decline_survey_description),
                                    options = {
                                        LocalResources.current.getStringArray(R.array.assignment_decline_survey_reasons)
                                            .map { reason ->
                                                ButtonSpec(
                                                    reason.toTextSpec(),
                                                    {
                                                        events(SubmitDeclineReasonEvent(reason))
                                                        events(CloseBatchAcceptanceEvent)
                                                    },
                                                    type = ButtonType.Secondary
                                                )
                                            } +
                                                ButtonSpec(
                                                    ResourceText(R.string.assignment_decline_survey_reason_other),
                                                    {
                                                        events(
                                                            ShowDialogEvent(
                                                                OtherOptionSurveyDialogSpec(
                                                                    title = ResourceText(R.string.assignment_decline_survey_reason_other_title),
                                                                    hint = ResourceText(R.string.assignment_decline_survey_reason_other_input_hint),
                                                                    skipButtonSpec = ButtonSpec(
                                                                        ResourceText(R.string.assignment_decline_survey_reason_other_skip),
                                                                        {
                                                                            events(
                                                                                CloseBatchAcceptanceEvent
                                                                            )
                                                                        },
                                                                        type = ButtonType.Secondary
                                                                    ),
                                                                    buildSubmitButtonSpec = { input ->
                                                                        ButtonSpec(
                                                                            ResourceText(R.string.assignment_decline_survey_reason_other_submit),
                                                                            {
                                                                                events(
                                                                                    SubmitDeclineReasonEvent(
                                                                                        input
                                                                                    )
                                                                                )
                                                                                events(CloseBatchAcceptanceEvent)
                                                                            },
                                                                            enabled = input.isNotBlankNorNull(),
                                                                            type = ButtonType.Primary
                                                                        )
                                                                    }
                                                                )
                                                            )
                                                        )
                                                    },
                                                    type = ButtonType.Secondary
                                                )
                                    }
                                )
                            )
                        )
                    }
                }
            }.map { false }
    }

    override fun getBatch(): Observable<BatchOptionalData> = batchRepo.batchStream(batchId, true)
        .mapNotNull()
        .map { batch ->
            BatchOptionalData.BatchPresentModel(
                batchType = batch.batchType,
                batchOrderItemsCount = batch.orderItemCount(),
                markerData = buildList {
                    addAll(toDeliveryMarkers(batch.batchType, batch.orderDeliveries))
                    val location = batch.suggestedWarehouseLocation ?: batch.warehouseLocation
                    if (location != null) {
                        add(warehouseMarker(location, batch.warehouse))
                    }
                },
                eyebrow = null,
                sheetTitle = batch.earnings?.estimate
                    .takeIf { it.isNotBlankNorNull() }
                    ?.toTextSpec()
                    ?.toTextData(styles = DefaultHandlerTextStyles.Title),
                sheetSubtitle = batch.earnings?.distance?.takeIf { batch.batchType.includesDrivingToCustomer }
                    ?.toTextSpec()
                    ?.toTextData(styles = DefaultHandlerTextStyles.Subtitle),
                sheetDescription = (
                    if (batch.batchType.isTippable()) {
                        if (!batch.earnings?.batchPayment.isNullOrBlank() &&
                            !batch.earnings?.tip.isNullOrBlank()
                        ) {
                            ResourceTextWithFormatArgs(
                                R.string.assignment_sheet_description_with_tip,
                                listOf(batch.earnings?.batchPayment.orEmpty(), batch.earnings?.tip.orEmpty())
                            )
                        } else if (!batch.earnings?.batchPayment.isNullOrBlank()) {
                            ResourceTextWithFormatArgs(
                                R.string.assignment_sheet_description_no_tip,
                                listOf(batch.earnings?.batchPayment.orEmpty())
                            )
                        } else if (batch.earnings?.tip.isNotBlankNorNull()) {
                            ResourceTextWithFormatArgs(
                                R.string.assignment_sheet_description_only_tip,
                                listOf(batch.earnings?.tip.orEmpty())
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                )?.toTextData(styles = DefaultHandlerTextStyles.Description),
                sheetWorkDescription = "${
                    when {
                        batch.orderDeliveries.shopOnlyOrderCount() != 0 && (batch.orderDeliveries.fullServiceOrderCount() != 0) -> {
                            appResources.getString(
                                DataR.string.batch_type_pickup_delivery,
                                batch.orderDeliveries.size,
                                batch.orderDeliveries.fullServiceOrderCount(),
                                batch.orderDeliveries.shopOnlyOrderCount()
                            )
                        }

                        else -> {
                            val count = batch.orderDeliveries.size
                            "$count ${
                                appResources.getString(
                                    if (batch.batchType == ISBatchType.delivery_only) {
                                        FulfillmentUtilsR.string.is_batchAcceptance_earningsEstimate_listDetails_deliveryOnlyText
                                    } else batch.batchType.formattedNameResId(useSimplifiedName = true)
                                )
                            } ${appResources.getQuantityString(CoreUtilsR.plurals.is_plural_orders, count, count.toString())}"
                        }
                    }.toString()
                } • ${
                    when (batch.batchType) {
                        ISBatchType.delivery_only -> {
                            val bagText = appResources.getString(FulfillmentUtilsR.string.is_text_bags)
                            val bagCount = batch.orderDeliveries.sumOf { it.bags.size.takeIf { size -> size > 0 } ?: max(it.estimatedNumOfBags ?: 0, 1) }
                            val bagPostFix = if (batch.orderDeliveries.any { it.bags.isEmpty() }) "+" else ""
                            "$bagCount$bagPostFix $bagText"
                        }
                        else -> {
                            val itemCount = batch.orderItemCount()
                            val unitCount = batch.orderDeliveries.sumOf { it.unitCount.toInt() }
                            sheetWorkDescription(
                                appResources.getQuantityString(CoreUtilsR.plurals.is_num_items, itemCount, itemCount.toString()),
                                appResources.getQuantityString(CoreUtilsR.plurals.is_num_units, unitCount, unitCount)
                            )
                        }
                    }
                }".toTextSpec().toTextData(styles = DefaultHandlerTextStyles.WorkDescription),
                sheetBatchTags = buildList {
                    if (batch.earnings?.heavyBatch == true) {
                        add(
                            BatchTagData(
                                withAttributes(ResourceText(R.string.assignment_heavy_pay_label), ColorSpec.BrandPrimaryExtraDark, null),
                                ColorSpec.SystemSuccessLight,
                                Icons.Dollar.customize(ColorSpec.BrandPrimaryExtraDark),
                                null
                            )
                        )
                    }
                    batch.earnings?.batchPromotion?.let { promotion ->
                        add(
                            BatchTagData(
                                withAttributes(promotion.toTextSpec(), ColorSpec.BrandPromotionalDark, null),
                                ColorSpec.BrandPromotionalLight,
                                Icons.Speed.customize(ColorSpec.BrandPromotionalDark),
                                null
                            )
                        )
                    }
                    if (batch.earnings?.peakBoost == true) {
                        add(
                            BatchTagData(
                                withAttributes(ResourceText(R.string.assignment_boost_label), ColorSpec.BrandLoyaltyRegular, null),
                                ColorSpec.BrandLoyaltyLight,
                                Icons.Boost.customize(ColorSpec.BrandLoyaltyRegular),
                                null
                            )
                        )
                    }
                },
                sheetAcceptAction = PrimaryActionData.TimerActionData(
                    text = ResourceText(R.string.batch_acceptance_cta),
                    isEnabled = true,
                    timeToAcceptModel = TimedBatch(batch).let {
                        val millis = it.millisLeftToAcceptBatch(trueTime)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
                        TimeToAcceptData(
                            totalTime = it.expirationDuration,
                            remainingSecondsToAccept = seconds,
                            soundData = if (batch.silenceAcceptTimer) {
                                null
                            } else {
                                val shouldPlayLoudSound = it.isLoudMode
                                SoundData(
                                    if (shouldPlayLoudSound) {
                                        DataR.raw.sfx_timer_loud
                                    } else {
                                        DataR.raw.sfx_timer
                                    },
                                    millis,
                                    soundLevel = if (shouldPlayLoudSound) {
                                        SoundData.VolumeLevel.LOUD
                                    } else {
                                        SoundData.VolumeLevel.NORMAL
                                    }
                                )
                            }
                        )
                    },
                    onClick = null
                ),
                sheetRejectionAction = DeclineAction.DECLINE,
                sheetSecondaryAction = null,
                info = batch.earnings?.infoDescription.takeIf { !it.isNullOrBlank() }?.let {
                    BatchInfoData.Default(
                        infoTitle = batch.earnings?.infoTitle.orEmpty(),
                        infoDescription = batch.earnings?.infoDescription.orEmpty(),
                        linkText = batch.earnings?.infoLinkText.takeIf { !it.isNullOrBlank() },
                        linkUrl = batch.earnings?.infoLinkUrl.takeIf { !it.isNullOrBlank() },
                        infoButtonTooltip = null
                    )
                },
                analytics = BatchAnalyticsData(
                    EventName.ASSIGNMENT,
                    "",
                    batch.id,
                    batch.zoneId,
                    batch.driverId
                ),
                sheetTollMessage = null,
                hasItemCarousel = true
            )
        }

    // Joins the item and unit counts into the work description of a batch
    private fun sheetWorkDescription(items: String, units: String): String = "$items ($units)"

    @Suppress("UNCHECKED_CAST")
    override fun getDrivingRoute(): Single<DrivingData> = batchRepo
        .drivingRoute(batchId)
        .map { it as List<LatLng> }
        .map { driverRoutePoints ->
            DrivingData(
                listOf(
                    MapRoute(driverRoutePoints, R.color.map_route_color, null)
                )
            )
        }

    override fun getEventSource(): BatchEventSourceType = BatchEventSourceType.ASSIGNMENT

    override fun getOrderItems(): Single<OrderItemsData> = orderItemsApi.orderItems(batchId, null)

    override fun submitDeclineReason(response: String): Completable = declineBatchSurveyApi
        .surveyResponsesEndpoint
        .postShopperSurveyResponse(
            "batch_decline",
            mutableMapOf<String, Any>(
                "response" to response,
                "survey_for_type" to "Batch",
                "survey_for_id" to batchId
            )
        ).onErrorComplete()
}
