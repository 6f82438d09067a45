/*
 * Runs the achievement landing screen in MVI style: eventToResults turns the event stream into
 * results, resultsToEffects turns each result into one-off effects, and updateStateWithResult
 * folds each result into the screen state. Loading calls the RPC achievement API and reports
 * Loading first, then Content or Error. Tap events become route, close or sheet effects, and two
 * of them also send an analytics event. Marking orientation complete writes the current date
 * through the orientation repo and changes neither state nor effects. Only load results change
 * state.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import java.util.Date

/**
 * Starts from a default AchievementLandingScreenState, so before the first load both isLoading and
 * isError hold whatever that constructor gives them.
 */
class AchievementLandingScreenVM(
    private val achievementApi: RpcAchievementApi,
    private val analyticsApi: AnalyticsApi,
    private val orientationCompletedApi: ISOrientationCompletedRepoApi,
) : MviVM<AchievementLandingScreenEvent, AchievementLandingScreenResult, AchievementLandingScreenState, AchievementLandingScreenEffect>(
    AchievementLandingScreenState()
), Consumer<AchievementLandingScreenEvent> {

    /**
     * Implementing Consumer lets a view subscribe this VM straight to its event Observable. Each
     * event is handed to processInput.
     */
    override fun accept(event: AchievementLandingScreenEvent) {
        processInput(event)
    }

    /**
     * Each event type is picked out with ofType and mapped on its own. The streams are then
     * merged, so results keep the order in which their own sources emit.
     */
    override fun eventToResults(eventStream: Observable<AchievementLandingScreenEvent>): Observable<out AchievementLandingScreenResult> {
        val backClickResults = eventStream.ofType<AchievementLandingScreenEvent.BackClickEvent>()
            .map {
                AchievementLandingScreenResult.BackClickResult()
            }
        val loadResults = eventStream.ofType<AchievementLandingScreenEvent.LoadEvent>()
            .switchMap {
                achievementApi.getAchievementLandingScreen()
                    .toObservable()
                    .map<ISLce.Content<AchievementLandingScreenResponse>> {
                        ISLce.Content(it)
                    }
                    .map<AchievementLandingScreenResult.LoadResult> {
                        AchievementLandingScreenResult.LoadResult(it)
                    }
                    .startWithItem(AchievementLandingScreenResult.LoadResult(ISLce.Loading()))
                    .onErrorReturn { AchievementLandingScreenResult.LoadResult(ISLce.Error(error = it)) }
            }
        val viewProgramDetailsResult = eventStream.ofType<AchievementLandingScreenEvent.ViewProgramDetailsTapped>()
            .map {
                // Tracking runs inside map as a side effect, once for each tap that reaches this
                // stream.
                analyticsApi.track(
                    AnalyticsEvent(
                        event = "achievement_landing_screen",
                        action = "view_program_details_tapped"
                    )
                )
                AchievementLandingScreenResult.NavigateResult(it.deeplink)
            }
        val rewardDetailsItemTappedResult =
            eventStream.ofType<AchievementLandingScreenEvent.RewardDetailsItemTapped>()
                .map {
                    AchievementLandingScreenResult.RewardDetailsItemTappedResult(it.deeplink)
                }
        val helpClickResult =
            eventStream.ofType<AchievementLandingScreenEvent.HelpClickEvent>()
                .map {
                    analyticsApi.track(
                        AnalyticsEvent(
                            event = "achievement_landing_screen",
                            action = "help_tapped",
                        )
                    )
                    AchievementLandingScreenResult.HelpClickResult(it.helpScreenName)
                }
        val manuallyMarkOrientationCompleteResults =
            eventStream.ofType<AchievementLandingScreenEvent.ManuallyMarkOrientationComplete>()
                .switchMap {
                    orientationCompletedApi.markOrientationCompleted(
                        orientationId = it.key,
                        completedDate = Date(),
                    ).andThen(
                        Observable.just(AchievementLandingScreenResult.ManuallyMarkOrientationComplete())
                    )
                }
        val updateStatusBarColorModeResult = eventStream.ofType<AchievementLandingScreenEvent.UpdateStatusBarColorMode>()
            .distinctUntilChanged()
            .map {
                AchievementLandingScreenResult.UpdateStatusBarColorMode(it.light)
            }

        val showInformationSheetEventResult =
            eventStream.ofType<AchievementLandingScreenEvent.ShowInformationSheetEvent>()
                .map {
                    AchievementLandingScreenResult.ShowInformationSheetResult(it.informationSheet)
                }

        val navigateResult =
            eventStream.ofType<AchievementLandingScreenEvent.NavigateEvent>()
                .map {
                    AchievementLandingScreenResult.NavigateResult(it.deeplink)
                }

        return Observable.mergeArray(
            backClickResults,
            loadResults,
            viewProgramDetailsResult,
            rewardDetailsItemTappedResult,
            helpClickResult,
            manuallyMarkOrientationCompleteResults,
            updateStatusBarColorModeResult,
            showInformationSheetEventResult,
            navigateResult,
        )
    }

    override fun resultsToEffects(results: Observable<AchievementLandingScreenResult>): Observable<out AchievementLandingScreenEffect> {
        // Every branch returns just or empty, and both finish as soon as they are subscribed. So
        // switchMap does not cut off an earlier result's effect.
        return results.switchMap { result ->
            when (result) {
                is AchievementLandingScreenResult.BackClickResult -> {
                    Observable.just(
                        AchievementLandingScreenEffect.CloseEffect()
                    )
                }
                is AchievementLandingScreenResult.RewardDetailsItemTappedResult -> {
                    Observable.just(
                        AchievementLandingScreenEffect.RouteEffect(
                            Route.DeepLink(
                                result.deeplink
                            )
                        )
                    )
                }
                is AchievementLandingScreenResult.NavigateResult -> {
                    Observable.just(
                        AchievementLandingScreenEffect.RouteEffect(
                            Route.DeepLink(result.deeplink)
                        )
                    )
                }
                is AchievementLandingScreenResult.HelpClickResult -> {
                    Observable.just(
                        AchievementLandingScreenEffect.RouteEffect(
                            Route.HelpCenter.Screen(
                                screenName = result.helpScreenName,
                                grouping = "shopper_perks"
                            )
                        )
                    )
                }
                is AchievementLandingScreenResult.LoadResult -> when (val lce = result.lce) {
                    is ISLce.Loading -> Observable.empty()
                    is ISLce.Error -> {
                        Observable.just(
                            AchievementLandingScreenEffect.ErrorEffect()
                        )
                    }
                    else -> {
                        Observable.just(
                            AchievementLandingScreenEffect.DataLoadedEffect(
                                orientation = lce.content()?.orientation
                            )
                        )
                    }
                }
                is AchievementLandingScreenResult.UpdateStatusBarColorMode -> {
                    Observable.just(
                        AchievementLandingScreenEffect.UpdateStatusBarColorMode(result.light)
                    )
                }
                is AchievementLandingScreenResult.ShowInformationSheetResult -> {
                    Observable.just(
                        AchievementLandingScreenEffect.ShowInformationSheetEffect(result.informationSheet)
                    )
                }
                is AchievementLandingScreenResult.ManuallyMarkOrientationComplete -> {
                    // The orientation write happens in eventToResults, so nothing is left to emit
                    // here.
                    Observable.empty()
                }
            }
        }
    }

    override fun updateStateWithResult(
        state: AchievementLandingScreenState,
        result: AchievementLandingScreenResult
    ): AchievementLandingScreenState {
        // The when is exhaustive over the result types, so a new result type must be added here
        // and in resultsToEffects. Every result other than LoadResult returns the state unchanged.
        return when (result) {
            is AchievementLandingScreenResult.LoadResult -> when (val lce =
                result.lce) {
                is ISLce.Loading -> {
                    // Loading keeps any previous response in place and only clears the error flag.
                    // A reload therefore still shows the old data.
                    state.copy(isLoading = true, isError = false)
                }
                is ISLce.Content -> {
                    // Content replaces the stored response and clears both flags. Error, below,
                    // keeps the last response and sets isError.
                    state.copy(achievementLandingScreenResponse = lce.contentPacket)
                        .copy(isLoading = false, isError = false)
                }
                is ISLce.Error -> state.copy(isLoading = false, isError = true)
            }
            is AchievementLandingScreenResult.ManuallyMarkOrientationComplete -> state
            is AchievementLandingScreenResult.BackClickResult -> state
            is AchievementLandingScreenResult.RewardDetailsItemTappedResult -> state
            is AchievementLandingScreenResult.NavigateResult -> state
            is AchievementLandingScreenResult.HelpClickResult -> state
            is AchievementLandingScreenResult.UpdateStatusBarColorMode -> state
            is AchievementLandingScreenResult.ShowInformationSheetResult -> state
        }
    }
}
