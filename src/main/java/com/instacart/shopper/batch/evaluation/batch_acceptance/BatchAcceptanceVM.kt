/*
 * Drives the batch acceptance screen as an MVI view model: each UI or handler event is split by
 * type into its own Rx stream, merged into one stream of ISLce results, and every result is both
 * reduced into a single ViewState and mapped to at most one effect. The constructor picks one
 * BatchEventHandler from the concrete BatchAcceptanceData, and the helper methods let the mapper
 * classes reach shared logging, analytics and error-filtering rules through this VM. Callbacks
 * placed in the state (eyebrow close, tag links, text links, the default accept click) all call
 * processInput, so UI clicks re-enter the same event pipeline. The state keeps completedMilestones
 * and the primary action's loading flag across reloads, so later results are reduced against
 * earlier ones. End-of-evaluation reasons are published on endBatchEvaluationRelay for outside
 * subscribers.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.batch.acceptance.analytics.BatchAcceptanceAnalyticsImpl
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.toTrackingErrorData
import com.instacart.shopper.batch.acceptance.sheet.BatchAnalyticsConfig
import com.instacart.shopper.batch.acceptance.sheet.BatchTagSpec
import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.acceptance.sheet.PrimaryActionConfig
import com.instacart.shopper.batch.acceptance.sheet.SecondaryActionConfig
import com.instacart.shopper.batch.acceptance.sheet.Toll
import com.instacart.shopper.batch.acceptance.sheet.setLoading
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.BatchLoggerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.DefaultBatchAcceptanceEyebrowClosedApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.EventHandlerException.BatchTakenException
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventSourceType
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchInfoData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DefaultBatchEventHandlerFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AlertEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AlertResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseEyebrowEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseEyebrowResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ConfirmDeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclinedBatchToastEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DisablePrimaryActionResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonClickEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonOrientationSeenEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoState
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadAvailableBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadDrivingDetailsResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ScrimResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowDialogEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.StoreMarkerClickEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.SubmitDeclineReasonEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.TopBarDataResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.UpdateInfoButtonOrientationResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.instacart.shopper.batch.evaluation.batch_acceptance.usecase.GetAnimationScaleImpl
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.map.MapMarkers
import com.instacart.shopper.batch.evaluation.map.MapRoutes
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferExclusivityImpl
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.func.noOp
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.prevent.location.off.lifecycle.observers.PreventLocationOffFstValidatorImpl
import com.instacart.shopper.rpc.RpcException
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.transformToCe
import com.jakewharton.rxrelay3.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Events, results and effects are typed Any, so each stream narrows them with ofType or casts. The
 * initial state has no top bar, map, texts or eyebrow, and a disabled accept button with a no-op
 * click. Nothing on the screen can accept a batch until a LoadAvailableBatchResult supplies a
 * primary action.
 */
class BatchAcceptanceVM @AssistedInject constructor(
    @Assisted val batchData: BatchAcceptanceData,
    @Assisted internal val analyticsBaseName: String,
    eventHandlerFactory: DefaultBatchEventHandlerFactory,
    internal val analytics: BatchAcceptanceAnalyticsImpl,
    internal val locationClient: LocationClient,
    private val logger: BatchLoggerImpl,
    internal val eyebrowClosedApi: DefaultBatchAcceptanceEyebrowClosedApi,
    internal val eventHandlerScheduler: Scheduler,
    internal val getAnimationScale: GetAnimationScaleImpl,
    internal val computationScheduler: Scheduler,
    internal val mediaPlayerApi: MediaPlayerApi,
    internal val batchOfferExclusivity: BatchOfferExclusivityImpl,
    internal val preventLocationOffBlockingFstValidator: PreventLocationOffFstValidatorImpl,
    internal val orientationCompletedRepoApi: ISOrientationCompletedRepoApi,
    internal val trueTime: ISTrueTimeImpl
) : ISMviVM<Any, Any, ViewState, Any>(
    ViewState(
        topBarData = null,
        mapData = null,
        sheetEyebrow = null,
        sheetTitle = null,
        sheetSubtitle = null,
        sheetDescription = null,
        sheetBatchTags = emptyList(),
        sheetOrderItemsState = OrderItemsConfig.None(),
        sheetWorkDescription = null,
        sheetToll = null,
        sheetPrimaryAction = PrimaryActionConfig.Button(
            text = ResourceText(R.string.batch_acceptance_cta),
            loading = PrimaryActionConfig.LoadingState.Initial,
            isEnabled = false,
            onClick = noOp()
        ),
        sheetSecondaryAction = null,
        sheetBatchAnalyticsData = null,
        sheetInfoData = null,
        completedMilestones = emptySet(),
        alertSpec = null,
        withScrim = false,
        sheetTextAlign = TextAlign.Center
    )
) {

    // The handler is chosen once, from the concrete type of batchData. Only the virtual and
    // assignment handlers get processInput, so only they can push events back into this VM. The when has
    // no else, so a new BatchAcceptanceData type will not compile until a branch is added here.
    val eventHandler: BatchEventHandler = with(eventHandlerFactory) {
        // A bound reference to this VM's processInput, so events the handler emits go through the
        // same eventToResults streams as UI events.
        val onEvent = this@BatchAcceptanceVM::processInput
        when (batchData) {
            is BatchAcceptanceData.BatchListBatchAcceptanceData -> virtualBatchEventHandler.create(
                batchData.batchId,
                batchData.uuid,
                batchData.metadata,
                batchData.autoEvaluate,
                onEvent
            )
            is BatchAcceptanceData.AddonBatchAcceptanceData -> addonBatchEventHandler.create(batchData.batchId)
            is BatchAcceptanceData.QueuedBatchAcceptanceData -> queuedBatchEventHandler.create(
                batchData.queuedBatchId, batchData.batchId
            )
            is BatchAcceptanceData.AssignmentAcceptanceData -> assignmentBatchEventHandler.create(
                onEvent,
                batchData.batchId
            )
        }
    }

    // A PublishRelay never completes and replays nothing: a subscriber sees only the end reasons
    // pushed after it subscribes.
    val endBatchEvaluationRelay: PublishRelay<BatchEvaluationEndReason> = PublishRelay.create()

    // Batches from a non-virtual source get a sheet with a missing-batch title and description.
    // Virtual batches get a toast with an okay label, the pushed-batch text and a no-op action.
    internal fun createDefaultBatchUnavailableEffect(): BatchUnavailableEffect {
        if (eventHandler.getEventSource() != BatchEventSourceType.VIRTUAL) {
            return BatchUnavailableEffect.ShowSheet(
                Text.fromResource(R.string.batch_missing_title),
                Text.fromResource(R.string.batch_missing_description)
            )
        }
        return BatchUnavailableEffect.ShowToast(
            Text.fromResource(CoreR.string.okay),
            Text.fromResource(R.string.pushed_batch_missing_description),
            noOp()
        )
    }

    // Uses the team logger when the codeowner constant is non-null, and TimberLogger otherwise.
    // Without a throwable the entry is always written at warning level and priority is ignored.
    // With one, priority is converted through Logger.Level.fromPriority. Every entry carries the
    // batch id as a batch_id value.
    internal fun log(priority: Int, throwable: Throwable?, message: String, batchId: Long) {
        val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
        val timberLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        if (throwable == null) {
            timberLogger.w(message, LogValue("batch_id", batchId))
            return
        }
        timberLogger.log(Logger.Level.fromPriority(priority), throwable, message, LogValue("batch_id", batchId))
    }

    // Connection failures and 4xx/5xx responses are expected and not worth logging.
    internal fun shouldLogException(error: Throwable?): Boolean {
        // A null error skips both connection checks and fails both RpcException checks, so
        // shouldLogException(null) returns true. Only the error and its direct cause are tested,
        // not deeper causes.
        if (error != null) {
            if (ISErrorController.isConnectionException(error.javaClass)) {
                return false
            }
            val cause = error.cause
            if (cause != null && ISErrorController.isConnectionException(cause.javaClass)) {
                return false
            }
        }
        // The HTTP code is matched as text. For httpCode 404, "404" starts with "4", so this
        // returns false. For 302 it returns true. Any error that is not an RpcException and not a
        // connection failure returns true.
        return !(error is RpcException && error.httpCode.toString().startsWith("4")) &&
                !(error is RpcException && error.httpCode.toString().startsWith("5"))
    }

    // Tracked when the shopper's accept goes out, before the request is made.
    internal fun trackAcceptStart(state: ViewState) {
        // The state argument is not read; only the action name is tracked.
        analytics.trackAction("accept_request_started")
    }

    // Converts the error to tracking data, then records the failed action and, separately, the end
    // of evaluation with ACCEPT_REQUEST_FAILED. This goes to analytics only and pushes nothing to
    // endBatchEvaluationRelay.
    internal fun trackAcceptFailure(error: Throwable) {
        val errorData = error.toTrackingErrorData()
        analytics.trackAction("accept_request_failed", mapOf(EventProperty("error") to errorData))
        analytics.trackBatchEvaluationEnd(BatchEvaluationEndReason.ACCEPT_REQUEST_FAILED)
    }

    // Each stream picks its own concurrency. switchMap streams (load, accept, decline,
    // orientation-seen) drop the previous event's remaining emissions when a new event of the same
    // type arrives. flatMap streams let every event finish. map streams turn one event into one
    // result synchronously.
    override fun eventToResults(events: Observable<Any>): Observable<ISLce<Any>> {
        // Because of switchMap, a new LoadBatchEvent disposes the previous load's stream, so
        // results from an older load cannot reach the reducer after a newer load starts.
        val combined = events
            .ofType(LoadBatchEvent::class.java)
            .switchMap { LoadBatchMapper(this).apply(it) as ObservableSource<ISLce<Any>> }

        // A second AcceptBatchEvent disposes the first accept's stream, so only the latest
        // accept's loading, content or error results are reduced.
        val acceptBatch = events
            .ofType(AcceptBatchEvent::class.java)
            .switchMap(AcceptBatchEventMapper(this))

        // Runs synchronously on the event's thread and yields one result per click.
        val storeMarkerClick = events.ofType(StoreMarkerClickEvent::class.java)
            .map(OnStoreMarkerClickFunction(this))

        // withLatestFrom pairs the event with the current view state; a DeclineEvent that arrives
        // before viewState has emitted is dropped. AcceptedBatchLoadingFilter then decides from
        // that pair whether the decline goes on to DeclineOrErrorFunction.
        val decline = events.ofType(DeclineEvent::class.java)
            .withLatestFrom(viewState, DeclineStateMapper)
            .filter(AcceptedBatchLoadingFilter)
            .switchMap { DeclineOrErrorFunction(this, 0).apply(it) as ObservableSource<ISLce<Any>> }

        // A click is ignored while the sheet's info is null, so the info effect always has content
        // to show.
        val infoClick = events.ofType(InfoButtonClickEvent::class.java)
            .withLatestFrom(viewState, InfoClickSheetInfoCombiner)
            .map { it as ISOptional<*> }
            .mapNotNull()
            .map(InfoStateToRouteMapper)

        // Closing is a no-op when no eyebrow is showing. The milestone is recorded in state by
        // the close result, which goes out before the closed milestone is posted.
        val closeEyebrow = events.ofType(CloseEyebrowEvent::class.java)
            .withLatestFrom(viewState, CloseEyebrowConfigCombiner)
            .filter { IsPresentGetter.apply(it) }
            .map(MilestoneConfigExtractor)
            .flatMap(CloseEyebrowEffectMapper(this))
            .transformToCe()

        // Alert, route and dialog events each map one-to-one to a result without reading the
        // state.
        val showAlert = events.ofType(AlertEvent::class.java).map(OnShowAlertFunction)

        val route = events.ofType(RouteEvent::class.java).map(RouteEventMapper)

        val showDialog = events.ofType(ShowDialogEvent::class.java).map(OnShowDialogFunction)

        // The end reason is pushed to the relay before the handler runs. flatMap lets every
        // confirmation run to completion; none of them is cancelled by a later one.
        val confirmDecline = events.ofType(ConfirmDeclineEvent::class.java)
            .doOnNext(ConfirmDeclineConsumer(this))
            .flatMap(ConfirmDeclineFlow(this))

        // flatMap lets every submitted decline reason run to completion, even if another is
        // submitted meanwhile.
        val submitDeclineReason = events.ofType(SubmitDeclineReasonEvent::class.java)
            .flatMap(OnSubmitDeclineReasonFunction(this))

        // Maps synchronously, so closing produces its result in the same pass as the event.
        val closeBatchEvaluation = events
            .ofType(CloseBatchAcceptanceEvent::class.java)
            .map(CloseBatchAcceptanceMapper)

        // switchMap keeps only the newest orientation-seen event's work, so repeated events do not
        // stack results.
        val showInfoBox = events.ofType(InfoButtonOrientationSeenEvent::class.java)
            .switchMap { InfoButtonOrientationSeenMapper(this).apply(it) as ObservableSource<ISLce<Any>> }

        // The declined toast reports the event's end reason, to the relay and to analytics.
        val showToast = events.ofType(DeclinedBatchToastEvent::class.java)
            .doOnNext(DeclinedBatchToastConsumer(this))
            .map(DeclinedBatchToastMapper)

        // mergeArray subscribes to all streams at once; results from different streams reach the
        // reducer in the order they are emitted. The final cast needs every stream to emit ISLce
        // values.
        return Observable.mergeArray<Any>(
            combined,
            acceptBatch,
            storeMarkerClick,
            decline,
            infoClick,
            closeEyebrow,
            showAlert,
            route,
            showDialog,
            confirmDecline,
            submitDeclineReason,
            closeBatchEvaluation,
            showInfoBox,
            showToast
        ).map { it as ISLce<Any> }
    }

    // Each result becomes zero or one effect. flatMap means effects from overlapping results can
    // interleave.
    override fun resultsToEffects(uiResults: Observable<ISLce<Any>>): Observable<Any> {
        return uiResults.flatMap(ResultsToEffectsMapper(this))
    }

    // The reducer. Loading results change state only for AcceptBatchResult. Content results are
    // dispatched by ViewResult type, and the when has no else, so a new ViewResult subtype will
    // not compile until a branch is added. Error results clear the accept loading and re-enable
    // the top bar.
    override fun updateStateWithResult(
        state: ViewState,
        lce: ISLce<Any>
    ): ViewState {
        return when (lce) {
            is ISLce.Loading -> when (lce.content() as? ViewResult) {
                is AcceptBatchResult -> {
                    with(state) {
                        copy(
                            sheetPrimaryAction = sheetPrimaryAction?.setLoading(
                                PrimaryActionConfig.LoadingState.AcceptedBatch
                            ),
                            topBarData = topBarData?.copy(
                                isEnabled = false
                            )
                        )
                    }
                }
                else -> state
            }
            is ISLce.Content -> {
                // Unlike the Loading branch, this cast is hard: content that is not a ViewResult
                // throws here instead of being ignored.
                when (val contentPacket = lce.contentPacket as ViewResult) {
                    is LoadAvailableBatchResult -> {
                        // The top bar is updated only if one already exists; it is null in the
                        // initial state, so only a TopBarDataResult can create it. isEnabled stays
                        // false while an accept is loading, so a reload during an accept does not
                        // re-enable the bar. The info button is shown exactly when the packet has
                        // info.
                        val newTopBarData = state.topBarData?.copy(
                            buttons = contentPacket.topBarButtons,
                            isEnabled = state.sheetPrimaryAction?.loading != PrimaryActionConfig.LoadingState.AcceptedBatch,
                            infoButton = state.topBarData.infoButton?.copy(
                                isVisible = contentPacket.info != null
                            )
                        )

                        // Map data is created if absent. Only markers and current location are
                        // replaced, and existing routes are kept, so this result and
                        // LoadDrivingDetailsResult can arrive in either order without erasing each
                        // other.
                        val newMapData = (state.mapData ?: BatchMapData()).copy(
                            mapMarkers = MapMarkers(
                                markers = contentPacket.markerData.toMapMarkers()
                            ),
                            currentLocation = contentPacket.currentShopperLocation
                        )

                        // Eyebrow text links and the close button call back into processInput. The
                        // close action carries the milestone built from the eyebrow's ids, batchId
                        // and virtualBatchUuid.
                        val onEyebrowEvent = ::processInput
                        val newEyebrowConfig = contentPacket.eyebrow?.let { eyebrow ->
                            EyebrowConfig(
                                milestone = with(eyebrow.milestone) {
                                    EyebrowConfig.MilestoneConfig(ids, batchId, virtualBatchUuid)
                                },
                                iconUrl = eyebrow.iconUrl,
                                backgroundColor = eyebrow.backgroundColor,
                                title = eyebrow.title.toText(onEyebrowEvent),
                                description = eyebrow.description?.toText(onEyebrowEvent),
                                onCloseClick = CloseEyebrowAction(onEyebrowEvent)
                            )
                        }

                        val onTagEvent = ::processInput

                        with(state) {
                            copy(
                                topBarData = newTopBarData,
                                mapData = newMapData,
                                sheetEyebrow = newEyebrowConfig.takeIf {
                                    // An eyebrow whose milestone is already in completedMilestones
                                    // is dropped, so a reload after the shopper closes it does not
                                    // bring it back. A null eyebrow passes the check but stays
                                    // null.
                                    it?.milestone !in completedMilestones
                                },
                                sheetTitle = contentPacket.sheetTitle?.toText(::processInput),
                                sheetSubtitle = contentPacket.sheetSubtitle?.toText(::processInput),
                                sheetDescription = contentPacket.sheetDescription?.toText(::processInput),
                                sheetWorkDescription = contentPacket.sheetWorkDescription?.toText(::processInput),
                                sheetBatchTags = contentPacket.sheetBatchTags.map { tag ->
                                    BatchTagSpec(
                                        label = tag.title,
                                        background = tag.backgroundColor,
                                        icon = tag.icon,
                                        clickable = tag.clickable?.let { clickable ->
                                            BatchTagSpec.Clickable(
                                                icon = clickable.icon,
                                                onClick = ClickableDeepLinkAction(onTagEvent, clickable)
                                            )
                                        }
                                    )
                                },
                                sheetToll = contentPacket.tollMessage?.let {
                                    // Toll text, like the other sheet texts, is built with
                                    // processInput so links inside it produce events.
                                    Toll(it.toText(::processInput))
                                },
                                sheetInfoData = contentPacket.info?.let {
                                    // ShouldFetch keeps only the batch id, to be fetched later;
                                    // Default copies the title, description and link fields as
                                    // given.
                                    when (it) {
                                        is BatchInfoData.ShouldFetch -> {
                                            InfoState.ShouldFetch(it.batchId)
                                        }
                                        is BatchInfoData.Default -> {
                                            InfoState.Default(
                                                title = it.infoTitle,
                                                description = it.infoDescription,
                                                linkText = it.linkText,
                                                linkUrl = it.linkUrl
                                            )
                                        }
                                    }
                                },
                                sheetPrimaryAction = contentPacket.sheetAcceptAction?.let {
                                    val onPrimaryAction = ::processInput
                                    // This is used only when the data gives no click handler of
                                    // its own; the click is then routed back through processInput as an
                                    // AcceptBatchEvent.
                                    val defaultOnClickValue = AcceptBatchAction(onPrimaryAction)
                                    // Both variants start with loading None, so a load result that
                                    // arrives during an accept replaces the AcceptedBatch spinner
                                    // while the top bar stays disabled. A null sheetAcceptAction
                                    // makes sheetPrimaryAction null, and later setLoading calls on
                                    // it then do nothing.
                                    when (it) {
                                        is PrimaryActionData.ButtonActionData -> {
                                            PrimaryActionConfig.Button(
                                                text = it.text,
                                                loading = PrimaryActionConfig.LoadingState.None,
                                                isEnabled = it.isEnabled,
                                                onClick = it.onClick ?: defaultOnClickValue
                                            )
                                        }
                                        is PrimaryActionData.TimerActionData -> {
                                            // The countdown takes both values from the
                                            // time-to-accept model: the total time and the seconds
                                            // that remain.
                                            PrimaryActionConfig.TimerButton(
                                                text = it.text,
                                                loading = PrimaryActionConfig.LoadingState.None,
                                                isEnabled = it.isEnabled,
                                                onClick = it.onClick ?: defaultOnClickValue,
                                                countdown = PrimaryActionConfig.TimerButton.CountdownConfig(
                                                    it.timeToAcceptModel.totalTime,
                                                    it.timeToAcceptModel.remainingSecondsToAccept
                                                )
                                            )
                                        }
                                    }
                                },
                                sheetSecondaryAction = contentPacket.sheetSecondaryAction?.let {
                                    // The secondary action is copied as given, with no default
                                    // click; a null packet value removes the action.
                                    SecondaryActionConfig(
                                        text = it.text,
                                        onClick = it.onClick
                                    )
                                },
                                sheetBatchAnalyticsData = contentPacket.analytics.let {
                                    // Analytics data is not nullable here, so every load result
                                    // replaces sheetBatchAnalyticsData.
                                    BatchAnalyticsConfig(
                                        eventName = it.eventName,
                                        batchUuid = it.batchUuid,
                                        batchId = it.batchId,
                                        zoneId = it.zoneId,
                                        shopperId = it.shopperId
                                    )
                                },
                                withScrim = contentPacket.withScrim,
                                sheetTextAlign = contentPacket.textAlign
                            )
                        }
                    }
                    is LoadOrderItemsResult -> {
                        // Order items are replaced as a whole and are never set by the load
                        // result, so they arrive only through this result.
                        state.copy(
                            sheetOrderItemsState = contentPacket.orderItemsState
                        )
                    }
                    is LoadDrivingDetailsResult -> {
                        // Only routes are replaced, and markers and current location are kept. The
                        // map is created if no load result has arrived yet.
                        with(state) {
                            copy(
                                mapData = (mapData ?: BatchMapData()).copy(
                                    mapRoutes = MapRoutes(
                                        routes = contentPacket.routes
                                    )
                                )
                            )
                        }
                    }
                    is AcceptBatchResult -> {
                        // The loading flag switches the primary action between AcceptedBatch and
                        // None. The top bar is left as it is: only the Loading result disables it,
                        // and only the error path re-enables it.
                        with(state) {
                            copy(
                                sheetPrimaryAction = sheetPrimaryAction?.setLoading(
                                    if (contentPacket.loading) {
                                        PrimaryActionConfig.LoadingState.AcceptedBatch
                                    } else {
                                        PrimaryActionConfig.LoadingState.None
                                    }
                                ),
                            )
                        }
                    }
                    is BatchUnavailableResult -> {
                        // A batch-unavailable result as content goes through the same batch-taken
                        // update as an accept failing with BatchTakenException.
                        updateStateWithBatchTaken(state)
                    }
                    is CloseEyebrowResult -> {
                        // Hides the eyebrow and records its milestone. The later takeIf check uses
                        // this set to keep the eyebrow hidden after reloads, and adding a
                        // milestone twice changes nothing.
                        with(state) {
                            copy(
                                sheetEyebrow = null,
                                completedMilestones = completedMilestones + contentPacket.milestone
                            )
                        }
                    }
                    is DisablePrimaryActionResult -> {
                        // Always rebuilds the action as a plain Button, even from a TimerButton,
                        // so the countdown and the click are dropped and only the text is kept. A
                        // missing action stays null.
                        with(state) {
                            copy(
                                sheetPrimaryAction = sheetPrimaryAction?.let {
                                    PrimaryActionConfig.Button(
                                        text = it.text,
                                        loading = PrimaryActionConfig.LoadingState.None,
                                        isEnabled = false,
                                        onClick = noOp()
                                    )
                                }
                            )
                        }
                    }
                    is TopBarDataResult -> {
                        // Replaces the whole top bar, including its enabled flag and info button.
                        with(state) {
                            copy(
                                topBarData = contentPacket.topBarData
                            )
                        }
                    }
                    is UpdateInfoButtonOrientationResult -> {
                        // Changes only the info button's tooltip; nothing happens when the top bar
                        // or its info button is null.
                        with(state) {
                            copy(
                                topBarData = topBarData?.copy(
                                    infoButton = topBarData.infoButton?.copy(
                                        tooltipData = contentPacket.tooltipData
                                    )
                                )
                            )
                        }
                    }
                    is AlertResult -> {
                        with(state) {
                            copy(
                                alertSpec = contentPacket.alertSpec
                            )
                        }
                    }
                    is ScrimResult -> {
                        // withScrim is set to false whatever the result carries.
                        state.copy(
                            withScrim = false
                        )
                    }
                    is ViewEffectResult,
                    is NoOpResult -> {
                        // These results only drive effects, so the state is returned unchanged.
                        state
                    }
                }
            }
            is ISLce.Error -> {
                // The order matters for an accept error: the generic reset runs first, restoring
                // the top bar and clearing the loading flag, and the batch-taken changes are then
                // applied on top of that reset state.
                when (val result = lce.content() as ViewResult) {
                    is AcceptBatchResult -> {
                        val updatedState = updateStateWithGenericError(state)
                        when (result.error) {
                            is BatchTakenException -> {
                                updateStateWithBatchTaken(updatedState)
                            }
                            else -> {
                                updatedState
                            }
                        }
                    }
                    else -> {
                        updateStateWithGenericError(state)
                    }
                }
            }
        }
    }

    // Re-enables an existing top bar and sets the primary action's loading to None; a null top bar
    // or action stays null.
    private fun updateStateWithGenericError(state: ViewState): ViewState {
        return with(state) {
            copy(
                topBarData = topBarData?.copy(
                    isEnabled = true
                ),
                sheetPrimaryAction = sheetPrimaryAction?.setLoading(
                    PrimaryActionConfig.LoadingState.None
                )
            )
        }
    }

    // Only a virtual event source changes the state; every other source returns it as it was. For
    // a virtual batch the markers and routes are kept but no longer drawn. BACK and DECLINE are
    // removed from the top bar, HELP is added, the bar is enabled and the info button is hidden.
    // For example, buttons [BACK, DECLINE] become [HELP].
    private fun updateStateWithBatchTaken(state: ViewState): ViewState {
        return when (eventHandler.getEventSource()) {
            BatchEventSourceType.VIRTUAL -> {
                with(state) {
                    copy(
                        mapData = mapData?.run {
                            copy(
                                mapMarkers = mapMarkers.copy(markers = mapMarkers.markers, drawOnMap = false),
                                mapRoutes = MapRoutes(mapRoutes.routes, false)
                            )
                        },
                        topBarData = topBarData?.copy(
                            buttons = (topBarData.buttons - TopBarData.Button.BACK - TopBarData.Button.DECLINE + TopBarData.Button.HELP),
                            isEnabled = true,
                            infoButton = topBarData.infoButton?.let { infoButton ->
                                infoButton.copy(
                                    isVisible = false
                                )
                            }
                        )
                    )
                }
            }
            else -> {
                state
            }
        }
    }

    // Dagger assisted factory: the caller gives the batch data and analytics base name, and every
    // other constructor argument is injected.
    @AssistedFactory
    interface Factory {
        fun create(
            batchData: BatchAcceptanceData,
            analyticsBaseName: String,
        ): BatchAcceptanceVM
    }

    // Holds an emitted-model count starting at 0 and the latest BatchOptionalData, which starts as
    // null.
    data class LockableModelEmissionCount(
        val numberOfLockableModelsEmitted: Int = 0,
        val model: BatchOptionalData? = null
    )
}
