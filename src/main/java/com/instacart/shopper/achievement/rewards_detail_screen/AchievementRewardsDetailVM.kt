/*
 * Drives the rewards detail screen as an MVI view model: UI events come in through accept, are
 * mapped to results, and each result both updates a ScreenState and may produce a one-shot effect.
 * LoadData is the only event that calls the network, fetching the detail for the rewardId and tier
 * given to the constructor. Back, Redeem and HelpClicked pass straight through to matching effects
 * without changing state. A failed load is logged and then surfaced as a ShowError effect.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenResponse
import com.instacart.shopper.achievement.extensions.AchievementSurface
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_rewards_detail_screenimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Named

class AchievementRewardsDetailVM(
    val api: RpcAchievementApi,
    @Named("reward_id") val rewardId: String,
    @Named("tier") val tier: String,
) : MviVM<AchievementRewardsDetailEvent, AchievementRewardsDetailResult, AchievementRewardsDetailState, AchievementRewardsDetailEffect>(
    AchievementRewardsDetailState()
), Consumer<AchievementRewardsDetailEvent> {

    /**
     * Lets the view model be subscribed directly as an RxJava Consumer of UI events, handing each
     * one to processInput.
     */
    override fun accept(t: AchievementRewardsDetailEvent) {
        processInput(t)
    }

    override fun eventToResults(events: Observable<AchievementRewardsDetailEvent>): Observable<AchievementRewardsDetailResult> {
        return Observable.mergeArray(
            events.ofType(AchievementRewardsDetailEvent.Back::class.java).map {
                AchievementRewardsDetailResult.Back()
            },
            events.ofType(AchievementRewardsDetailEvent.LoadData::class.java).switchMap {
                // Request failures become ISLce.Error values instead of terminating the stream, so
                // the merged pipeline keeps working after a failed load.
                val apiCall = api.getAchievementRewardsDetailScreen(rewardId, tier)
                    .toObservable()
                    .map<ISLce<AchievementRewardsDetailScreenResponse>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                // concatArray emits Loading first and only then subscribes to the request, so a
                // successful load yields Loading followed by Content, and a failed one Loading
                // followed by Error.
                Observable.concatArray(Observable.just<ISLce<AchievementRewardsDetailScreenResponse>>(ISLce.Loading()), apiCall)
                    .map { AchievementRewardsDetailResult.LoadData(it) }
                    .onErrorReturn { AchievementRewardsDetailResult.LoadData(ISLce.Error(throwable = it)) }
            },
            events.ofType(AchievementRewardsDetailEvent.Redeem::class.java).map {
                // Redeem and HelpClicked copy the rewardId and tier carried by the event itself,
                // not the constructor's values.
                AchievementRewardsDetailResult.Redeem(it.rewardId, it.tier, it.deepLinkUrl)
            },
            events.ofType(AchievementRewardsDetailEvent.HelpClicked::class.java).map {
                AchievementRewardsDetailResult.HelpClicked(it.rewardId, it.tier, it.helpScreenName)
            },
        )
    }

    /**
     * Only LoadData results change state, and each one builds a new state instead of copying the
     * old one, so every other field of AchievementRewardsDetailState returns to its default.
     */
    override fun updateStateWithResult(
        state: AchievementRewardsDetailState,
        result: AchievementRewardsDetailResult
    ): AchievementRewardsDetailState = when (result) {
        is AchievementRewardsDetailResult.LoadData -> when (val data = result.data) {
            is ISLce.Loading -> AchievementRewardsDetailState(screenState = ScreenState.Loading())
            is ISLce.Content -> AchievementRewardsDetailState(screenState = ScreenState.Content(data.contentPacket))
            is ISLce.Error -> AchievementRewardsDetailState(screenState = ScreenState.Error())
        }

        else -> state
    }

    override fun resultsToEffects(results: Observable<AchievementRewardsDetailResult>): Observable<out AchievementRewardsDetailEffect> {
        // concatMap keeps the effects in the same order as the results that produced them.
        return results.concatMap {
            when (it) {
                is AchievementRewardsDetailResult.Back -> Observable.just(
                    AchievementRewardsDetailEffect.Back()
                )

                is AchievementRewardsDetailResult.LoadData -> {
                    val data = it.data
                    // Loading and Content produce no effect; only Error becomes ShowError,
                    // carrying the throwable, error packet and error content.
                    when (data) {
                        is ISLce.Error -> {
                            val effect = AchievementRewardsDetailEffect.ShowError(
                                data.throwable, data.errorPacket, data.errorContent
                            )
                            // Log the failure to the owning team's logger, falling back to the default one
                            val team: Team? = Codeowner_sharedshopper_achievement_rewards_detail_screenimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            // The whole result is attached through toString next to the screen
                            // name, so the log records which error was received.
                            logger.e(
                                "Rewards detail screen failed to render",
                                LogValue("achievement_program.screen", AchievementSurface.REWARDS_DETAIL_SCREEN.name),
                                LogValue("achievement_program.properties", it.toString()),
                            )
                            Observable.just(effect)
                        }
                        else -> Observable.empty()
                    }
                }

                is AchievementRewardsDetailResult.Redeem -> Observable.just(
                    AchievementRewardsDetailEffect.Redeem(it.rewardId, it.tier, it.deepLinkUrl)
                )

                is AchievementRewardsDetailResult.HelpClicked -> Observable.just(
                    AchievementRewardsDetailEffect.HelpClicked(it.rewardId, it.tier, it.helpScreenName)
                )

                else -> Observable.empty()
            }
        }
    }
}
