/*
 * Builds every stream the batch list map screen needs once it loads and merges them into one
 * Observable of ISLce results. Each feature adds its own Observable to a list: top bar,
 * orientations, chat, weather, location, map filter, progress tracker, going offline and map zone
 * data. The final flatMap subscribes to all of them together, so results from different features
 * interleave in arrival order. Every input comes from the view model passed in, and the progress
 * tracker branch also reads that view model's current view state.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.api.ext.MapNotNullFunction
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.FirstOrientationToShow
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.batch.evaluation.common.ActiveUnreadChatMapper
import com.instacart.shopper.batch.evaluation.common.HasActiveUnreadChatMapper
import com.instacart.telvaren.v2.dashboard.BothZeroOrBothPositivePredicate
import com.instacart.telvaren.v2.dashboard.CountToUnitMapper
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.evaluation.topbar.initialButtons
import com.instacart.shopper.guarantee.offer.analytics.GuaranteeOfferAnalyticsImpl
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.progress.tracker.ConfigurationsCombiner
import com.instacart.shopper.progress.tracker.ChannelMessageToUnit
import com.instacart.shopper.progress.tracker.OrientationCompletedMapper
import com.instacart.shopper.progress.tracker.ShowOrientationFlow
import com.instacart.shopper.progress.tracker.TrackerDataMapper
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

internal class ScreenLoadMapper(
    private val vm: BatchListMapVM,
) : Function<ScreenLoadEvent, Observable<ISLce<BatchListMapResult>>> {

    override fun apply(event: ScreenLoadEvent): Observable<ISLce<BatchListMapResult>> {
        // Holds one Observable per feature; list order sets only the order of subscription, since
        // the merged output is ordered by arrival.
        val results = mutableListOf<Observable<out ISLce<BatchListMapResult>>>()
        val activeScreen = ISHelpCenterScreen.OnDemand.List
        // Built once at load, so the safety toolkit flag reflects canShow() at that moment; the
        // help and safety toolkit actions share the same help screen.
        val topBarData = TopBarData(
            buttons = initialButtons(false, true, vm.safetyToolkitFeature.canShow()),
            analyticsBaseName = "batch_list_map",
            onLocateCenterClick = TopBarLocateClickAction(vm),
            onHelpClick = HelpCenterClickAction(vm, activeScreen),
            onSafetyToolkitClick = SafetyToolkitClickAction(vm, activeScreen),
        )

        results.add(
            Observable.just(
                ISLce.Content(
                    UpdateTopBarDataResult(topBarData)
                )
            )
        )

        val batchListOrientationHelper = vm.batchListOrientationHelper
        val orientationRepo = batchListOrientationHelper.orientationRepo
        // Single.zip waits for all five completion lookups before FirstOrientationToShow combines
        // them; an error in any lookup fails the zip, and with no error handler here it reaches
        // the merged screen stream.
        results.add(
            Single.zip(
                orientationRepo.getCompletedOrientation("engagement_batch_list_in_map_redesign"),
                orientationRepo.getCompletedOrientation("success_safety_toolkit_blim"),
                orientationRepo.getCompletedOrientation("atw_orbits_v2"),
                orientationRepo.getCompletedOrientation("work_eval_hiding_batches_full_screen"),
                orientationRepo.getCompletedOrientation("delivery_returns_2_policy"),
                FirstOrientationToShow(batchListOrientationHelper)
            ).toObservable()
                .flatMap(MapNotNullFunction())
                .map(OrientationResultsMapper())
        )

        val chatCommunicationRepo = vm.chatCommunicationRepo
        val communicationRepo = chatCommunicationRepo.communicationRepo
        // A recheck runs on each stale-icons signal or each unread count the predicate deems
        // changed; switchMap drops the previous inner stream when a newer trigger arrives.
        val hasActiveUnreadChat = Observable.merge(
            communicationRepo.unreadConversationsCount()
                .distinctUntilChanged(BothZeroOrBothPositivePredicate)
                .map(CountToUnitMapper),
            communicationRepo.communicationIconsStale()
        )
            .flatMapSingle(ActiveUnreadChatMapper(chatCommunicationRepo))
            .switchMap(HasActiveUnreadChatMapper)

        // onErrorReturnItem(false) replaces an error in the chat chain with false and completes
        // this branch instead of ending the whole screen stream.
        results.add(
            hasActiveUnreadChat
                .onErrorReturnItem(false)
                .flatMap(ChatResultsMapper)
        )

        // weather
        results.add(
            vm.lfwGoOnlineRepo.observeIsOnline()
                .flatMap(WeatherResultsMapper(vm))
        )

        // share() lets the two branches below use one upstream subscription, and
        // distinctUntilChanged keeps a repeated value from reaching either branch twice.
        val hasLocationSettings = vm.locationDependencyManager.observeAreDependenciesSatisfied()
            .distinctUntilChanged()
            .share()
        // Each distinct value reaches both branches; in the mapped branch, false hides the locate
        // button and true gives NoOpResult.
        results.add(
            Observable.merge(
                // With a location the map focuses on it; with none, nothing is emitted and the map
                // does not zoom.
                hasLocationSettings
                    .filter(LocationPermissionPredicate)
                    .flatMap(LocationAfterPermissionMapper(vm)),
                hasLocationSettings
                    .map<ISLce<BatchListMapResult>> { hasAllSettings ->
                        if (!hasAllSettings) {
                            ISLce.Content(TopBarLocateVisibleResult(false))
                        } else {
                            ISLce.Content(NoOpResult)
                        }
                    }
            )
        )

        // Each filter state emission becomes one result through MapFilterMapper.
        results.add(
            vm.mapStoreFilterRepositoryApi.observeFilterState().map(MapFilterMapper(vm))
        )

        // progress tracker
        val orientationIds = listOf(vm.mapStoreFilterRepositoryApi.orientationId)
        val progressTrackerRepo = vm.progressTrackerRepo
        // Starting with just(false) runs the chain once at subscription, before any orientation
        // completion event; distinctUntilChanged drops repeated values.
        val showOrientation = Observable.concatArray(Observable.just(false), progressTrackerRepo.onOrientationCompleted)
            .flatMap(OrientationCompletedMapper(progressTrackerRepo))
            .switchMap(ShowOrientationFlow(progressTrackerRepo, orientationIds))
            .distinctUntilChanged()
        // startWithItem(Unit) loads tracker data once before any channel message; switchMapSingle
        // abandons an in-flight load when a newer message arrives.
        val trackerData = progressTrackerRepo.cableCar.privateChannel.observeMessages("progress_tracker")
            .map(ChannelMessageToUnit)
            .startWithItem(Unit)
            .switchMapSingle(TrackerDataMapper(progressTrackerRepo))
            .flatMap(MapNotNullFunction())
            .subscribeOn(progressTrackerRepo.ioScheduler)
        // combineLatest emits only after all three sources have emitted, so promo completions are
        // seeded with Unit; take(1) reads a single view state snapshot per configuration, and
        // switchMap drops a pending read when a newer configuration arrives.
        results.add(
            Observable.combineLatest(
                showOrientation,
                trackerData,
                Observable.concatArray(Observable.just(Unit), progressTrackerRepo.checkPromoCompletions),
                ConfigurationsCombiner(progressTrackerRepo)
            ).switchMap { configuration ->
                // The spec keeps the expanded state that the current top bar holds.
                vm.viewState.take(1).map(ProgressTrackerSpecMapper(configuration, vm))
            }
        )

        // go offline
        results.add(
            vm.lfwGoOnlineRepo.observeIsOnline()
                .filter(GoOfflinePredicate)
                .map(GoOfflineResultMapper)
        )

        // Map Zone Data
        val getMapZoneData = vm.getMapZoneData
        // No flag is combined until the initial poll completes, because andThen emits Unit only
        // after that Completable finishes.
        val shouldUpdate = Observable.combineLatest(
            getMapZoneData.appLifecycle.isForeground(),
            getMapZoneData.locationDependencyManager.observeAreDependenciesSatisfied(),
            getMapZoneData.rouletteApi.awaitInitialPollComplete(true)
                .andThen(Observable.just(Unit)),
            GetMapZoneDataImpl.CombineFlags
        ).distinctUntilChanged()

        // With emitLast true, the first value passes at once and later ones within the window
        // collapse to the latest; changes at 0s, 1s and 2s give emissions at 0s and, with the 2s
        // value, at 5s.
        val mapZoneData = shouldUpdate
            .throttleLatest(5, TimeUnit.SECONDS, getMapZoneData.computationScheduler, true)
            .switchMap { GuaranteeOfferAnalyticsImpl(getMapZoneData).apply(it) as Observable<MapZoneData> }
            .map(MapZoneDataMapper)
        results += mapZoneData

        // An error from any branch without its own handler terminates this merged stream and all
        // of its branches.
        return Observable.fromIterable(results).flatMap { it }
    }
}
