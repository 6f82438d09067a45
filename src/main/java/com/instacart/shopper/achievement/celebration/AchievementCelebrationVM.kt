/*
 * Turns celebration-screen events into results and effects for the achievement celebration screen.
 * Close and deeplink events map straight to effects. A shown event first calls the achievement API
 * and asks to finish only once that call completes. A failed call is logged and becomes a
 * NoopResult, which yields no effect, so the screen stays open. The screen state is never changed
 * from its initial value.
 */
package com.instacart.shopper.achievement.celebration

import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.extensions.AchievementSurface
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_celebrationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class AchievementCelebrationVM(
    private val achievementApi: RpcAchievementApi
) : MviVM<AchievementCelebrationEvent, AchievementCelebrationResult, AchievementCelebrationState, AchievementCelebrationEffect>(
    AchievementCelebrationState()
), Consumer<AchievementCelebrationEvent> {
    /**
     * Implementing Consumer lets an RxJava event stream subscribe this view model directly, and
     * every event is handed to processInput.
     */
    override fun accept(event: AchievementCelebrationEvent) {
        processInput(event)
    }

    override fun eventToResults(shared: Observable<AchievementCelebrationEvent>): Observable<AchievementCelebrationResult> {
        // The shared stream is split by event type and the three branches are merged. The record
        // branch uses switchMap, so a new RecordCelebrationShown event disposes any record call
        // still running for an earlier key. Only the newest call can then emit FinishActivity.
        return Observable.mergeArray(
            shared.ofType(AchievementCelebrationEvent.FinishActivity::class.java)
                .map {
                    AchievementCelebrationResult.FinishActivity()
                },
            shared.ofType(AchievementCelebrationEvent.DeeplinkClickEvent::class.java)
                .map {
                    AchievementCelebrationResult.DeeplinkClickResult(deeplink = it.deeplink)
                },
            shared.ofType(AchievementCelebrationEvent.RecordCelebrationShown::class.java)
                .switchMap { event ->
                    return@switchMap achievementApi.recordAchievementShownResponse(
                        orientationKey = event.key
                    ).andThen(Observable.just<AchievementCelebrationResult>(AchievementCelebrationResult.FinishActivity()))
                        .doOnError { e ->
                            // Log through the owning team's logger when one is registered
                            val team = Codeowner_sharedshopper_achievement_celebrationimpl.CODEOWNER
                            // When a team code owner is set, teamTimberLoggers must hold an entry
                            // for it, because the !! throws on a missing key. With no owner,
                            // logging falls back to TimberLogger. This block only logs;
                            // onErrorResumeWith then swaps the error for a NoopResult so the
                            // merged stream keeps running.
                            val logger: Logger = if (team != null) {
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger
                            }
                            logger.e(
                                e,
                                "Celebration orientation marking failure: ${event.key}",
                                LogValue("achievement_program.screen", AchievementSurface.YOUR_STATS_PROFILE.name)
                            )
                        }
                        .onErrorResumeWith(Observable.just(AchievementCelebrationResult.NoopResult()))
                },
        )
    }

    /**
     * Each result maps to at most one effect. NoopResult falls to the else branch and yields
     * Observable.empty(), so a failed record call produces neither a finish nor a route. Each
     * inner observable completes at once, so switchMap never cuts off an earlier effect here.
     */
    override fun resultsToEffects(results: Observable<AchievementCelebrationResult>): Observable<AchievementCelebrationEffect> {
        return results.switchMap { result ->
            return@switchMap when (result) {
                is AchievementCelebrationResult.FinishActivity -> Observable.just(AchievementCelebrationEffect.FinishActivity())
                is AchievementCelebrationResult.DeeplinkClickResult -> Observable.just(
                    AchievementCelebrationEffect.RouteEffect(Route.DeepLink(result.deeplink))
                )
                else->Observable.empty()
            }
        }
    }

    /**
     * Every result leaves the state unchanged, so the state stays the default
     * AchievementCelebrationState passed to the superclass.
     */
    override fun updateStateWithResult(
        currentState: AchievementCelebrationState,
        result: AchievementCelebrationResult
    ): AchievementCelebrationState {
        return currentState
    }
}
