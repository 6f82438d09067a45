package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import android.content.Intent
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredBatchDeclinedToastType
import com.instacart.shopper.analytics.structured.StructuredBatchDeclineConfirmationAction
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceDeclinedToast
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.RouteDataEndpoint
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.Companion.toMaybeBatchTakenException
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.routeToMapRoute
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ConfirmDeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclinedBatchToastEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.orientation.OrientationAnalyticsImpl
import com.instacart.shopper.virtual.batches.VirtualBatch
import com.instacart.shopper.virtual.batches.VirtualBatchDeclineType
import com.instacart.shopper.virtual.batches.VirtualBatchException
import com.instacart.shopper.virtual.batches.VirtualBatchRepo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date

class VirtualBatchEventHandler(
  @JvmField val batchId: Long,
  @JvmField val virtualBatchUuid: String,
  @JvmField val virtualBatchMetadata: String,
  @JvmField val autoEvaluate: Boolean,
  private val events: (ViewEvent) -> Unit,
  private val virtualBatchRepo: VirtualBatchRepo,
  private val orderItemsApi: BatchAcceptanceSheetDetailsApi,
  private val routeDataEndpoint: RouteDataEndpoint,
  private val driverRepo: ISDriverRepoApi,
  private val trueTime: ISTrueTimeImpl,
  private val orientationApi: ISOrientationCompletedRepoApi,
  private val orientationAnalytics: OrientationAnalyticsImpl,
  private val analyticsApi: AnalyticsApi
) : BatchEventHandler {

  private val state = BehaviorSubject.createDefault<State>(State.Default)

  sealed interface State {
    data object Default: State
    data object DeclineConfirmation: State
    data object TimerExpiredOrientation: State
  }

  override fun getBatch(): Observable<BatchOptionalData> {
    return driverRepo.singleDriver().flatMapObservable { driver ->
      Observable.combineLatest(
        virtualBatchRepo.batch(batchId, true),
        state,
        ::Pair
      )
        .filter { (batch, state) -> batch.isPresent() || state !is State.TimerExpiredOrientation }
        .map { (batchOptional, state) ->
          if (batchOptional.isEmpty()) {
            return@map BatchOptionalData.BatchEmptyModel()
          }
          val batch = batchOptional.value()
          val driverId = driver.id
          val isDeclineConfirmation = state is State.DeclineConfirmation
          val isTimerExpiredOrientation = state is State.TimerExpiredOrientation
          val batchEvaluationSheet = batch.batchEvaluationSheet
          val declineConfirmationModal = batchEvaluationSheet.declineConfirmationModal

          if (isDeclineConfirmation && declineConfirmationModal != null) {
            val analytics = createAnalyticsData(batch, driverId)
            val mapMarkers = batch.toMarkerData()

            return@map BatchOptionalData.BatchPresentModel(
              batchOrderItemsCount = batch.batchItemCount,
              markerData = mapMarkers,
              eyebrow = null,
              sheetTitle = TextData.Basic(text = declineConfirmationModal.title),
              sheetSubtitle = TextData.Basic(text = declineConfirmationModal.subtitle),
              sheetDescription = null,
              sheetWorkDescription = null,
              sheetBatchTags = emptyList(),
              sheetAcceptAction = batch.toPrimaryActionData(
                trueTimeIFace = trueTime,
                buttonLabel = declineConfirmationModal.primaryButton.text,
                onTimerEnd = {
                  analyticsApi.trackEvent(
                    StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped(
                      batchId = batchId,
                      batchDeclineConfirmationAction = StructuredBatchDeclineConfirmationAction.BACK_TO_BATCH
                    )
                  )
                  this@VirtualBatchEventHandler.state.onNext(State.Default)
                }
              ),
              sheetSecondaryAction = SecondaryActionData(
                text = declineConfirmationModal.secondaryButton.text,
                onClick = {
                  analyticsApi.trackEvent(
                    StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped(
                      batchId = batchId,
                      batchDeclineConfirmationAction = StructuredBatchDeclineConfirmationAction.CONFIRM_DECLINE
                    )
                  )
                  events(
                    ConfirmDeclineEvent(
                      reason = BatchEvaluationEndReason.DECLINE_ACTION
                    )
                  )
                }
              ),
              sheetRejectionAction = DeclineAction.NONE,
              sheetTollMessage = null,
              analytics = analytics,
              info = null,
              hasItemCarousel = false,
              isLockable = false,
              metadata = virtualBatchMetadata,
            )
          }

          if (isTimerExpiredOrientation) {
            val analytics = createAnalyticsData(batch, driverId)
            val mapMarkers = batch.toMarkerData()

            return@map BatchOptionalData.BatchPresentModel(
              batchOrderItemsCount = batch.batchItemCount,
              markerData = mapMarkers,
              eyebrow = null,
              sheetTitle = TextData.Basic(
                AttributedTextSpec(
                  AttributedText(
                    text = ResourceText(R.string.orientation_work_offer_expired_title),
                    style = TextStyleSpec.Title,
                  )
                )
              ),
              sheetSubtitle = TextData.Basic(
                AttributedTextSpec(
                  AttributedText(
                    text = ResourceText(R.string.orientation_work_offer_expired_description),
                    style = TextStyleSpec.BodyRegular,
                  )
                )
              ),
              sheetDescription = null,
              sheetWorkDescription = null,
              sheetBatchTags = emptyList(),
              sheetAcceptAction = null,
              sheetSecondaryAction = SecondaryActionData(
                text = ResourceText(R.string.orientation_work_offer_expired_button_label),
                onClick = {
                  batchEvaluationSheet.firstTimeExpiryOrientationId?.let {
                    orientationAnalytics.trackOrientationDisappear(id = it)
                  }
                  val endReason = BatchEvaluationEndReason.TIMER_EXPIRED
                  events(ConfirmDeclineEvent(endReason))
                  virtualBatchRepo.decline(
                    batchId = batch.batchId,
                    eventDescription = virtualBatchMetadata,
                    type = if (endReason.expired())
                      VirtualBatchDeclineType.Expired else VirtualBatchDeclineType.Declined,
                  )
                }
              ),
              sheetRejectionAction = DeclineAction.NONE,
              sheetTollMessage = null,
              analytics = analytics,
              info = null,
              hasItemCarousel = false,
              isLockable = false,
              metadata = virtualBatchMetadata,
            )
          }

          val analytics = createAnalyticsData(batch, driverId)
          val mapMarkers = batch.toMarkerData()

          BatchOptionalData.BatchPresentModel(
            batchOrderItemsCount = batch.batchItemCount,
            markerData = mapMarkers,
            eyebrow = batchEvaluationSheet.eyebrow?.run {
              EyebrowData(
                milestone = MilestoneData(
                  ids = listOfNotNull(milestoneId),
                  batchId = batch.batchId,
                  virtualBatchUuid = batch.uuid
                ),
                iconUrl = iconUrl,
                backgroundColor = backgroundColor,
                title = title.toTextData(DefaultHandlerTextStyles.EyebrowTitle),
                description = description.toTextData(DefaultHandlerTextStyles.EyebrowDescription)
              )
            },
            sheetTitle = batch.common.title?.toTextData(DefaultHandlerTextStyles.Title),
            sheetSubtitle = batchEvaluationSheet.subtitle
              ?.toTextData(DefaultHandlerTextStyles.Subtitle),
            sheetDescription = batchEvaluationSheet.descriptionBreakdown
              ?.let { descriptionBreakdown ->
                TextData.Composite(
                  CompositeText(
                    descriptionBreakdown.parts.map {
                      it.copy(
                        color = it.color ?: DefaultHandlerTextStyles.Description.color,
                        style = it.style ?: DefaultHandlerTextStyles.Description.style,
                      )
                    }
                  )
                )
              },
            sheetWorkDescription = batch.common.workAndCountDescription
              ?.let {
                TextData.Basic(
                  it.withDefaults(
                    DefaultHandlerTextStyles.WorkAndCountDescriptionBold.color,
                    DefaultHandlerTextStyles.WorkAndCountDescriptionBold.style
                  )
                )
              },
            sheetBatchTags = batchEvaluationSheet.tags
              .map {
                BatchTagData(
                  title = it.title,
                  backgroundColor = it.backgroundColor,
                  icon = it.icon,
                  clickable = it.clickable?.run {
                    BatchTagData.Clickable(
                      icon = icon,
                      deeplink = deeplink
                    )
                  }
                )
              },
            sheetAcceptAction = batch.toPrimaryActionData(
              trueTimeIFace = trueTime,
              buttonLabel = batchEvaluationSheet.button.text,
              onTimerEnd = null
            ),
            sheetRejectionAction = if (batchEvaluationSheet.declineConfirmationModal == null)
              DeclineAction.BACK else DeclineAction.DECLINE,
            sheetTollMessage = batch.toll?.let { TextData.Basic(it.toTextSpec()) },
            analytics = analytics,
            info = batchEvaluationSheet.info.let { sheetInfo ->
              val infoButtonTooltip = sheetInfo.infoButtonTooltip
              val tooltipData: InfoButtonTooltipData? =
                if (infoButtonTooltip != null) {
                  InfoButtonTooltipData(
                    behavior = if (infoButtonTooltip.orientationId.isBlank()) {
                      InfoButtonTooltipData.Behavior.Repeatable
                    } else {
                      InfoButtonTooltipData.Behavior.Orientation(
                        infoButtonTooltip.orientationId
                      )
                    },
                    text = infoButtonTooltip.text?.toTextSpec()
                      ?: ResourceText(R.string.batch_info_button_default_tooltip_text),
                  )
                } else {
                  null
                }
              if (batch.shouldFetchBatchInfo) {
                BatchInfoData.ShouldFetch(
                  batchId = BatchId(batch.batchId),
                  infoButtonTooltip = tooltipData
                )
              } else {
                BatchInfoData.Default(
                  infoTitle = sheetInfo.infoTitle,
                  infoDescription = sheetInfo.infoDescription,
                  linkText = sheetInfo.infoLinkText,
                  linkUrl = sheetInfo.infoLinkUrl,
                  infoButtonTooltip = tooltipData
                )
              }
            },
            hasItemCarousel = batch.batchItemCount > 0,
            isLockable = batch.isLockable,
            metadata = virtualBatchMetadata
          )
        }
    }
  }

  override fun accept(): Single<Intent> {
    return virtualBatchRepo.acceptBatch(batchId, virtualBatchUuid, virtualBatchMetadata)
      .onErrorResumeNext { error ->
        Single.error(
          if (error is VirtualBatchException.AcceptBatchException) error.toMaybeBatchTakenException() else error
        )
      }
  }

  override fun confirmDecline(
    endReason: BatchEvaluationEndReason
  ): Single<Boolean> {
    return when (endReason) {
      BatchEvaluationEndReason.DECLINE_ACTION -> {
        virtualBatchRepo
          .batch(batchId, isShadowBatch = false)
          .mapNotNull()
          .firstOrError()
          .map { batch ->
            batch.confirmDeclineInternal(endReason)
          }
      }
    BatchEvaluationEndReason.BATCH_TAKEN ->
      Single.just(true)

    BatchEvaluationEndReason.TIMER_EXPIRED ->
      Single.just(true)

    BatchEvaluationEndReason.ACCEPT_REQUEST_FAILED ->
      Single.just(true)

    BatchEvaluationEndReason.ACCEPT_REQUEST_STARTED ->
      Single.just(true)

    BatchEvaluationEndReason.ACCEPT_REQUEST_SUCCEEDED ->
      Single.just(true)

    BatchEvaluationEndReason.BACK_ACTION ->
      Single.just(true)
    }
  }

  override fun decline(
    endReason: BatchEvaluationEndReason
  ): Single<Boolean> {
    return when (endReason) {
      BatchEvaluationEndReason.DECLINE_ACTION -> {
        virtualBatchRepo
          .batch(batchId, isShadowBatch = false)
          .mapNotNull()
          .firstOrError()
          .flatMap { batch ->
            if (batch.batchEvaluationSheet.declineConfirmationModal == null) {
              Single.just(batch)
                .map { batch ->
                  batch.confirmDeclineInternal(endReason)
                }
            } else {
              state.onNext(State.DeclineConfirmation)
              Single.just(false)
            }
          }
      }

      BatchEvaluationEndReason.BACK_ACTION ->
        Single.just(true)

      BatchEvaluationEndReason.TIMER_EXPIRED -> {
        virtualBatchRepo
          .batch(batchId, isShadowBatch = false)
          .mapNotNull()
          .firstOrError()
          .flatMap { batch ->
            val firstTimeExpiryOrientationId =
              batch.batchEvaluationSheet.firstTimeExpiryOrientationId
            // The expiry orientation is shown only while it hasn't been completed yet
            val showTimerExpiredOrientation = firstTimeExpiryOrientationId?.let { id ->
              orientationApi.getCompletedOrientation(id)
                .map { completed -> !completed }
            } ?: Single.just(false)
            showTimerExpiredOrientation.flatMap { shouldShowOrientation ->
              if (shouldShowOrientation) {
                val orientationId =
                  checkNotNull(firstTimeExpiryOrientationId)
                orientationAnalytics.trackOrientationAppear(orientationId)
                orientationApi.markOrientationCompleted(orientationId, Date())
                  .andThen(
                    Single.fromCallable {
                      state.onNext(State.TimerExpiredOrientation)
                      false
                    }
                  )
              } else {
                Single.just(batch)
                  .map { batch ->
                    batch.confirmDeclineInternal(endReason)
                  }
              }
            }
          }
      }

      BatchEvaluationEndReason.ACCEPT_REQUEST_STARTED,
      BatchEvaluationEndReason.ACCEPT_REQUEST_FAILED,
      BatchEvaluationEndReason.ACCEPT_REQUEST_SUCCEEDED,
      BatchEvaluationEndReason.BATCH_TAKEN ->
        Single.just(true)
    }
  }

  override fun getDrivingRoute(): Single<DrivingData> {
    return routeDataEndpoint
      .postRouteData(
        virtualBatchUuid,
        mapOf("metadata" to virtualBatchMetadata)
      )
      .retryExponential()
      .map {
        val routes = checkNotNull(it.data).routes
        val routeAsList = routes?.let { routeToMapRoute(it) } ?: emptyList()
        DrivingData(routeAsList)
      }
  }

  override fun getEventSource(): BatchEventSourceType {
    return BatchEventSourceType.VIRTUAL;
  }

  override fun getOrderItems(): Single<OrderItemsData> {
    return orderItemsApi.orderItems(batchId, virtualBatchMetadata)
  }

  fun createAnalyticsData(batch: VirtualBatch, driverId: Long): BatchAnalyticsData {
    val expiresAt = batch.batchEvaluationSheet.expiresAt

    return BatchAnalyticsData(
      eventName = EventName.ON_DEMAND,
      batchUuid = batch.uuid,
      batchId = batch.batchId,
      zoneId = batch.zoneId,
      shopperId = driverId,
      isAutoEvaluate = autoEvaluate,
      expiryTime = expiresAt?.toString(),
    )
  }

  private fun VirtualBatch.confirmDeclineInternal(endReason: BatchEvaluationEndReason): Boolean {
    val virtualBatch = this

    val toastText = endReason.expirationToastText(virtualBatch)
    if (toastText != null) {
      val declineType = if (endReason.expired())
        StructuredBatchDeclinedToastType.EXPIRED else StructuredBatchDeclinedToastType.DECLINED
      val event = StructuredEventBatchAcceptanceDeclinedToast(
        batchId = this@VirtualBatchEventHandler.batchId,
        batchDeclinedToastType = declineType
      )
      analyticsApi.trackEvent(event)

      events(
        DeclinedBatchToastEvent(
          reason = endReason,
          onFinished = {
            virtualBatchRepo.decline(
              batchId = virtualBatch.batchId,
              eventDescription = virtualBatchMetadata,
              type = if (endReason.expired())
                VirtualBatchDeclineType.Expired else VirtualBatchDeclineType.Declined,
            )
          },
          text = toastText
        )
      )
      return false
    } else {
      virtualBatchRepo.decline(
        batchId = virtualBatch.batchId,
        eventDescription = virtualBatchMetadata,
        type =
          if (endReason.expired())
            VirtualBatchDeclineType.Expired else VirtualBatchDeclineType.Declined,
      )
      return true
    }
  }

  private fun BatchEvaluationEndReason.expired(): Boolean =
    when (this) {
      BatchEvaluationEndReason.DECLINE_ACTION -> false
      BatchEvaluationEndReason.TIMER_EXPIRED -> true
      BatchEvaluationEndReason.ACCEPT_REQUEST_STARTED -> false
      BatchEvaluationEndReason.ACCEPT_REQUEST_SUCCEEDED -> false
      BatchEvaluationEndReason.ACCEPT_REQUEST_FAILED -> false
      BatchEvaluationEndReason.BACK_ACTION -> false
      BatchEvaluationEndReason.BATCH_TAKEN -> false
    }

  private fun BatchEvaluationEndReason.expirationToastText(
    virtualBatch: VirtualBatch
  ): Text? {
    val remoteToastMessage =
      if (expired())
        Text.fromResource(R.string.toast_text_virtual_batch_timer_expired)
      else
        virtualBatch.batchEvaluationSheet.declineToast?.text

    return remoteToastMessage
  }
}
