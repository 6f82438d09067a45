package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.api.ext.MapNotNullFunction
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.MapZoneCombiner
import com.instacart.shopper.batch.evaluation.common.ActiveUnreadChatMapper
import com.instacart.shopper.batch.evaluation.common.HasActiveUnreadChatMapper
import com.instacart.shopper.batch.evaluation.common.MessageChangeComparer
import com.instacart.shopper.batch.evaluation.common.MessageChangeMapper
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.evaluation.topbar.initialButtons
import com.instacart.shopper.guarantee.offer.analytics.GuaranteeOfferAnalyticsImpl
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.progress.tracker.ConfigurationsCombiner
import com.instacart.shopper.progress.tracker.ShowOrientationFlatMapper
import com.instacart.shopper.progress.tracker.ShowOrientationSwitchMapper
import com.instacart.shopper.progress.tracker.TrackerDataMapper
import com.instacart.shopper.progress.tracker.TrackerDataSwitchMapper
import com.instacart.shopper.whisk.ShakeEventsMapper
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.sentry.android.core.MainLooperHandler

import java.util.concurrent.TimeUnit

internal class ScreenLoadMapper(
    private val vm: BatchListMapVM,
) : Function<ScreenLoadEvent, Observable<ISLce<BatchListMapResult>>> {

    /**
     * Builds every screen-load stream and merges them into one. A new ScreenLoadEvent rebuilds
     * them all.
     */
    override fun apply(event: ScreenLoadEvent): Observable<ISLce<BatchListMapResult>> {
        val results = mutableListOf<Observable<out ISLce<BatchListMapResult>>>()
        // Shared by the help-center callback and the safety-toolkit action, so both open the same
        // screen.
        val activeScreen = ISHelpCenterScreen.OnDemand.List
        // safetyToolkitFeature.canShow() is read once per load, not observed, so a later change
        // needs a new ScreenLoadEvent.
        val topBarData = TopBarData(
            initialButtons(false, true, vm.safetyToolkitFeature.canShow()),
            "batch_list_map",
            null,
            null,
            { vm.processInput(TopBarLocateClickEvent) },
            null,
            { vm.processInput(ToggleMapFilterEvent) },
            { vm.processInput(HelpCenterClickEvent(activeScreen)) },
            SafetyToolkitClickAction(vm, activeScreen),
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
        // All five orientation lookups must succeed before anything is emitted here.
        results.add(
            Single.zip(
                orientationRepo.getCompletedOrientation("engagement_batch_list_in_map_redesign"),
                orientationRepo.getCompletedOrientation("success_safety_toolkit_blim"),
                orientationRepo.getCompletedOrientation("atw_orbits_v2"),
                orientationRepo.getCompletedOrientation("work_eval_hiding_batches_full_screen"),
                orientationRepo.getCompletedOrientation("delivery_returns_2_policy"),
                MainLooperHandler(batchListOrientationHelper)
            ).toObservable()
                .flatMap(MapNotNullFunction())
                .map { orientations ->
                    ISLce.Content(
                        OrientationResult(
                            showMapSnackbarOrientation = orientations["engagement_batch_list_in_map_redesign"] == true,
                            showSafetyToolkitOrientation = orientations["success_safety_toolkit_blim"] == true,
                            showOrbitsOrientation = orientations["atw_orbits_v2"] == true,
                            showBatchOnboardingOrientation = orientations["work_eval_hiding_batches_full_screen"] == true,
                            showReturnsPolicyOrientation = orientations["delivery_returns_2_policy"] == true,
                        )
                    )
                }
        )

        val chatCommunicationRepo = vm.chatCommunicationRepo
        val communicationRepo = chatCommunicationRepo.communicationRepo
        val hasActiveUnreadChat = Observable.merge(
            communicationRepo.unreadConversationsCount()
                .distinctUntilChanged(MessageChangeComparer)
                .map(MessageChangeMapper),
            communicationRepo.communicationIconsStale()
        )
            .flatMapSingle(ActiveUnreadChatMapper(chatCommunicationRepo))
            .switchMap(HasActiveUnreadChatMapper)

        // On error this stream emits false once and completes, so a chat failure only hides the
        // unread marker.
        results.add(
            hasActiveUnreadChat
                .onErrorReturnItem(false)
                .flatMap { hasActiveUnread ->
                    Observable.just(ISLce.Content(ChatResult(hasActiveUnread)))
                }
        )

        // weather
        results.add(
            vm.lfwGoOnlineRepo.observeIsOnline()
                .flatMapSingle { isOnline ->
                    vm.weatherRepo.getWeatherAlert(isOnline).map { ISLce.Content(WeatherResult(it)) }
                }
        )

        // share() lets both branches below use one upstream subscription. distinctUntilChanged
        // keeps a repeated true from fetching the location again.
        val hasLocationSettings = vm.locationDependencyManager.observeAreDependenciesSatisfied()
            .distinctUntilChanged()
            .share()
        results.add(
            Observable.merge(
                hasLocationSettings
                    .filter { it }
                    .flatMap {
                        Observable.fromCallable {
                            vm.getCurrentLocation().let { locOpt ->
                                if (locOpt.isEmpty) {
                                    // No location, lets not zoom
                                    ISLce.Content(
                                        LocationDataResult(locOpt, shouldZoom = false)
                                    )
                                } else {
                                    // we have a location, go ahead and auto zoom
                                    ISLce.Content(
                                        LocationDataResult(
                                            locOpt, shouldZoom = true,
                                        )
                                    )
                                }
                            }
                        }
                    },
                hasLocationSettings
                    .map<ISLce<BatchListMapResult>> { hasAllSettings ->
                        if (!hasAllSettings) {
                            // With any location dependency unmet, the locate button is hidden.
                            // Once they are all met, a NoOpResult is emitted and the button is not
                            // restored here.
                            ISLce.Content(HideTopBarLocateButtonResult)
                        } else {
                            ISLce.Content(NoOpResult)
                        }
                    }
            )
        )

        results.add(
            vm.mapStoreFilterRepositoryApi.observeFilterState().map { state ->
                ISLce.Content(MapFilterResult(numberOfFilters = state.getNumberOfApplicableFilters()))
            }
        )

        // progress tracker
        val orientationIds = listOf(vm.mapStoreFilterRepositoryApi.getOrientationId())
        val progressTrackerRepo = vm.progressTrackerRepo
        // Seeded with false so combineLatest below can emit before any orientation completes.
        val showOrientation = Observable.concatArray(Observable.just(false), progressTrackerRepo.onOrientationCompleted)
            .flatMap(ShowOrientationFlatMapper(progressTrackerRepo))
            .switchMap(ShowOrientationSwitchMapper(progressTrackerRepo, orientationIds))
            .distinctUntilChanged()
        // startWithItem(Unit) fetches tracker data once before the first channel message arrives.
        // switchMapSingle drops an in-flight fetch when a newer message comes in.
        val trackerData = progressTrackerRepo.cableCar.getPrivateChannel().observeMessages("progress_tracker")
            .map(TrackerDataMapper)
            .startWithItem(Unit)
            .switchMapSingle(TrackerDataSwitchMapper(progressTrackerRepo, 0))
            .flatMap(MapNotNullFunction())
            .subscribeOn(progressTrackerRepo.ioScheduler)
        // combineLatest waits until all three sources have emitted, so each needs a seed.
        // checkPromoCompletions gets Unit for this.
        results.add(
            Observable.combineLatest(
                showOrientation,
                trackerData,
                Observable.concatArray(Observable.just(Unit), progressTrackerRepo.checkPromoCompletions),
                ConfigurationsCombiner(progressTrackerRepo)
            ).switchMap(ShakeEventsMapper(vm, 1))
        )

        // go offline
        results.add(
            vm.lfwGoOnlineRepo.observeIsOnline()
                .filter { isOnline -> !isOnline }
                .map { ISLce.Content(RouteToLfw(LfwRouteAction.REPLACE)) }
        )

        // Map Zone Data
        val getMapZoneData = vm.getMapZoneData
        // The roulette source emits only after the initial poll completes, so map zone data waits
        // for it even when the app is foreground with all dependencies met.
        val shouldUpdate = Observable.combineLatest(
            getMapZoneData.appLifecycle.isForeground(),
            getMapZoneData.locationDependencyManager.observeAreDependenciesSatisfied(),
            getMapZoneData.rouletteApi.awaitInitialPollComplete(true)
                .andThen(Observable.just(Unit)),
            MapZoneCombiner
        ).distinctUntilChanged()

        // At most one load per 5 seconds. With emitLast set to true, the newest pending value
        // still goes out when the window ends. switchMap cancels the previous load.
        val mapZoneData = shouldUpdate
            .throttleLatest(5, TimeUnit.SECONDS, getMapZoneData.computationScheduler, true)
            .switchMap(GuaranteeOfferAnalyticsImpl(getMapZoneData))
            .map { ISLce.Content(MapZoneDataResult(it)) }
        results += mapZoneData

        // flatMap merges all streams at once, so the order across them isn't fixed. The top bar
        // result is subscribed first and emits synchronously, so it arrives first.
        return Observable.fromIterable(results).flatMap { it }
    }
}
