/*
 * Drives a batch earnings summary screen through the MviVM base class. eventToResults maps each
 * event type to a stream of results. updateStateWithResult folds each result into an immutable
 * EarningsBatchSummaryState, and resultsToEffects turns selected results into one-shot effects.
 * When the screen loads, a single summary fetch feeds both the loaded-summary result and the map
 * marker image loads, and the driving route loads alongside them. The toggle and save handlers
 * read the latest viewState, so they see only results that have already been folded into state.
 */
package com.instacart.shopper.earnings.batchsummary.vm

import com.instacart.events.EventCollector
import com.instacart.events.shoppers.earnings.EarningsSummaryBatchesLoaded
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEffect
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEvent
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryResult
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryState
import com.instacart.shopper.earnings.batchsummary.usecase.BatchGetDrivingRoute
import com.instacart.shopper.earnings.batchsummary.usecase.DefaultLoadMapMarkerImage
import com.instacart.shopper.earnings.batchsummary.usecase.DefaultSendThanksForTip
import com.instacart.shopper.earnings.batchsummary.usecase.DefaultSetTipReimbursementSheetShown
import com.instacart.shopper.earnings.batchsummary.usecase.GetEarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.usecase.SaveReceiptImpl
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType

class EarningsBatchSummaryVM(
    private val getDrivingRoute: BatchGetDrivingRoute,
    factory: GetEarningsBatchSummary.Factory,
    private val setTipReimbursementSheetShown: DefaultSetTipReimbursementSheetShown,
    private val loadMapMarkerImage: DefaultLoadMapMarkerImage,
    private val sendThanksForTip: DefaultSendThanksForTip,
    private val earningsAnalytics: TaskPlatformRouletteImpl,
    private val eventCollector: EventCollector,
    private val saveReceipt: SaveReceiptImpl,
) : MviVM<EarningsBatchSummaryEvent, EarningsBatchSummaryResult, EarningsBatchSummaryState, EarningsBatchSummaryEffect>(
    state = EarningsBatchSummaryState()) {

    /**
     * The use case is created once, while the VM is constructed, and is given this VM's
     * processInput as a function reference.
     */
    private val getEarningsBatchSummary: GetEarningsBatchSummary = factory.create(::processInput)

    /**
     * Each event type has its own branch, and all branches are merged, so results from different
     * events interleave in arrival order. switchMap branches drop their previous inner work when a
     * new event of that type arrives. flatMap branches let earlier work keep running.
     */
    override fun eventToResults(events: Observable<EarningsBatchSummaryEvent>): Observable<out EarningsBatchSummaryResult> = Observable.mergeArray(
        events.ofType<EarningsBatchSummaryEvent.LoadScreenEvent>()
            .switchMap {
                // share() keeps one upstream subscription to the fetch while both streams below
                // are subscribed, so the summary is not requested twice.
                val getEarningsBatchSummaryObservable = getEarningsBatchSummary
                    .earningsBatchSummary()
                    .toObservable()
                    .share()

                // A failed fetch becomes a ShowErrorEffect result instead of an error, so the
                // error does not leave the switchMap and later LoadScreenEvents still run.
                val batchLoadedResultObservable = getEarningsBatchSummaryObservable
                    .map<EarningsBatchSummaryResult>(EarningsBatchSummaryResult::BatchSummaryLoadedResult)
                    .onErrorReturn { error ->
                        EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.ShowErrorEffect(error))
                    }

                // Collects every marker with a loadable image across all Map components and loads
                // each one concurrently. For example, two maps with 3 and 1 such markers give four
                // loads and up to four results. onErrorComplete ends this stream quietly on the
                // first failure, which also stops the loads still running, and the other streams
                // are unaffected.
                val loadMapMarkerImagesObservable = getEarningsBatchSummaryObservable
                    .flatMapIterable {
                        it.components
                            .filterIsInstance<EarningsBatchSummary.Component.Map>()
                            .flatMap { map -> map.markers }
                            .filterIsInstance<EarningsBatchSummary.Component.Map.Marker.MarkerWithLoadableImage>()
                    }
                    .flatMap { mapMarker ->
                        loadMapMarkerImage.execute(mapMarker)
                            .toObservable()
                    }
                    .map(EarningsBatchSummaryResult::LoadMapMarkerImageResult)
                    .onErrorComplete()

                // The summary, the marker images and the driving route load in parallel. A new
                // LoadScreenEvent cancels all three through the outer switchMap.
                Observable.merge(
                    batchLoadedResultObservable,
                    loadMapMarkerImagesObservable,
                    getDrivingRoute.drivingRoute().toObservable().map(EarningsBatchSummaryResult::DrivingRouteLoadedResult)
                )
            },
        events.ofType<EarningsBatchSummaryEvent.LaunchDeepLinkEvent>()
            .map {
                // The tapped route is tracked under the "url" key before the effect is emitted, so
                // tracking runs once per tap.
                val analytics = mapOf("url" to it.route)
                earningsAnalytics.track(AnalyticsEvent("earnings_batch_summary.deeplink_tapped", null, analytics))

                EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.LaunchDeepLinkEffect(it.route))
            },
        events.ofType<EarningsBatchSummaryEvent.ThanksForTipEvent>()
            .switchMap {
                // startWith emits ThanksForTipResult before anything the send emits, so the
                // animation effect fires at once rather than after the request. A newer
                // ThanksForTipEvent cancels a send that is still in flight.
                sendThanksForTip.send(it.deliveryIds).startWith(Observable.just(EarningsBatchSummaryResult.ThanksForTipResult(it.offset)))
            },
        events.ofType<EarningsBatchSummaryEvent.ToggleChangedOrdersListEvent>()
            .withLatestFrom(viewState) { _, state ->
                val show = !state.isChangedOrdersListExpanded
                // The new value is the inverse of the flag in the latest state. A toggle that
                // arrives before viewState has emitted is dropped by withLatestFrom.
                val analytics = mapOf("show" to show)
                earningsAnalytics.track(AnalyticsEvent("earnings_batch_summary.toggle_order_items_list", null, analytics))

                EarningsBatchSummaryResult.ToggleChangedOrdersListResult(show)
            },
        events.ofType<EarningsBatchSummaryEvent.OnResumeEvent>()
            .map {
                // The loaded event is tracked on every resume, and NoOpResult leaves state
                // unchanged.
                eventCollector.track(EarningsSummaryBatchesLoaded())
                EarningsBatchSummaryResult.NoOpResult()
            },
        events.ofType<EarningsBatchSummaryEvent.OpenHelpCenterEvent>()
            .map { EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.OpenRouteEffect(Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.BatchSummary))) },
        events.ofType<EarningsBatchSummaryEvent.BackPressedEvent>()
            .map { EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.BackPressedEffect()) },
        events.ofType<EarningsBatchSummaryEvent.OnCloseInfoSheetEvent>()
            .flatMap {
                val infoSheetType = it.type
                // The when has a single branch, so it covers every Type value. Adding a type needs
                // a new branch here.
                when (infoSheetType) {
                    // The completable marks the sheet as shown, and andThen turns its completion
                    // into a NoOpResult so this branch still yields a result.
                    EarningsBatchSummary.Sheet.InfoSheet.Type.TipReimbursement -> setTipReimbursementSheetShown.execute()
                        .andThen(Single.just(EarningsBatchSummaryResult.NoOpResult()))
                        .toObservable()
                }
            },
        events.ofType<EarningsBatchSummaryEvent.SaveReceiptEvent>()
            .flatMap {
                // OnClick asks the view to create a document with the given filename. OnSave then
                // writes the receipt content to the uri that the view returns.
                when (it) {
                    is EarningsBatchSummaryEvent.SaveReceiptEvent.OnClick -> Observable.just(EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.CreateDocumentEffect(it.filename)))
                    is EarningsBatchSummaryEvent.SaveReceiptEvent.OnSave -> Observable.just(ISOptional(it.uri))
                        .mapNotNull()
                        .flatMapCompletable { uri ->
                            viewState.take(1)
                                .flatMap {
                                    // Uses the first SavableReceipt component of the current
                                    // summary. With no summary or no receipt the inner stream is
                                    // empty, so nothing is written, yet NoOpResult is still
                                    // emitted.
                                    it.batchSummary?.components?.filterIsInstance<EarningsBatchSummary.Component.SavableReceipt>()?.firstOrNull()?.let {
                                        Observable.just(it)
                                    } ?: Observable.empty()
                                }
                                .flatMapCompletable {
                                    saveReceipt.execute(uri, it.content)
                                }
                        }
                        .andThen(Observable.just<EarningsBatchSummaryResult>(EarningsBatchSummaryResult.NoOpResult()))
                        .onErrorReturn {
                            // A failure anywhere in the save chain becomes a ShowErrorEffect
                            // instead of ending the branch.
                            EarningsBatchSummaryResult.EffectResult(EarningsBatchSummaryEffect.ShowErrorEffect(it))
                        }
                }
            },
        events.ofType<EarningsBatchSummaryEvent.SetExpandableSectionEvent>()
            .map {
                // Carries only the key and the flag; the matching section is found in
                // updateStateWithResult.
                EarningsBatchSummaryResult.SetExpandableSectionResult(it.key, it.isExpanded)
            },
    )

    /**
     * Only three kinds of result produce effects: the first sheet of a loaded summary (a summary
     * with no sheets shows none), every EffectResult's wrapped effect, and ThanksForTipResult as
     * an animation at its offset.
     */
    override fun resultsToEffects(results: Observable<EarningsBatchSummaryResult>): Observable<out EarningsBatchSummaryEffect> = Observable.mergeArray(
        results.ofType<EarningsBatchSummaryResult.BatchSummaryLoadedResult>()
            .flatMap { summaryWithRoute ->
                summaryWithRoute.batchSummary
                    .sheets
                    .firstOrNull()
                    ?.let { sheet ->
                        when (sheet) {
                            is EarningsBatchSummary.Sheet.InfoSheet -> Observable.just(EarningsBatchSummaryEffect.ShowInfoSheetEffect(sheet))
                        }
                    }
                    ?: Observable.empty()
            },
        results.ofType<EarningsBatchSummaryResult.EffectResult>()
            .map { result -> result.effect },
        results.ofType<EarningsBatchSummaryResult.ThanksForTipResult>()
            .map { result -> EarningsBatchSummaryEffect.ShowThanksForTipAnimationEffect(result.offset) }
    )

    /**
     * Returns a new or unchanged state for each result without side effects. Marker image results
     * are appended to the markers already in state, starting from empty when there are none.
     * ThanksForTipResult, EffectResult and NoOpResult leave the fields as they were.
     */
    override fun updateStateWithResult(prevState: EarningsBatchSummaryState, result: EarningsBatchSummaryResult): EarningsBatchSummaryState {
        return when (result) {
            is EarningsBatchSummaryResult.BatchSummaryLoadedResult -> prevState.copy(
                batchSummary = result.batchSummary,
            )
            is EarningsBatchSummaryResult.DrivingRouteLoadedResult -> prevState.copy(
                drivingRoute = result.drivingRoute,
            )
            is EarningsBatchSummaryResult.LoadMapMarkerImageResult -> prevState.copy(
                resolvableMapMarkers = prevState.resolvableMapMarkers.orEmpty() + result.resolvableMapMarker,
            )
            is EarningsBatchSummaryResult.ThanksForTipResult -> prevState.copy()
            is EarningsBatchSummaryResult.ToggleChangedOrdersListResult -> prevState.copy(
                isChangedOrdersListExpanded = result.isExpanded,
            )
            is EarningsBatchSummaryResult.SetExpandableSectionResult -> {
                val key = result.key
                val isExpanded = result.isExpanded
                // Rebuilds the summary so that only ExpandableSection components whose key matches
                // take the new flag. For example, with sections "tips" and "fees", key "tips"
                // changes only the first. Several sections sharing a key would all change, and a
                // null summary stays null.
                val updatedSummary = prevState.batchSummary?.let { batchSummary ->
                    batchSummary.copy(
                        components = batchSummary.components.map { component ->
                            when (component) {
                                is EarningsBatchSummary.Component.ExpandableSection -> {
                                    // A section with a different key keeps its own flag, so
                                    // sections expand and collapse independently.
                                    if (key == component.key) {
                                        component.copy(isExpanded = isExpanded)
                                    } else {
                                        component
                                    }
                                }
                                else -> component
                            }
                        }
                    )
                }

                prevState.copy(
                    batchSummary = updatedSummary,
                )
            }
            is EarningsBatchSummaryResult.EffectResult -> prevState
            is EarningsBatchSummaryResult.NoOpResult -> prevState
        }
    }
}
