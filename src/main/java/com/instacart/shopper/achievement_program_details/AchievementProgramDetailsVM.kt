/*
 * Drives the achievement program details screen as an MVI view model. Events arrive through accept
 * and are mapped to results, which the overridden hooks then turn into new screen state and into
 * one-shot effects. A LoadData event fetches the screen from the API and emits a loading result,
 * then content or error. Back and HelpClicked pass straight through as results and effects. A
 * failed load is logged and surfaced as a ShowError effect, while state only tracks loading,
 * content or error.
 */
package com.instacart.shopper.achievement_program_details

import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse
import com.instacart.shopper.achievement.extensions.AchievementSurface
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_program_detailsimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class AchievementProgramDetailsVM(private val api: RpcAchievementApi) : MviVM<AchievementProgramDetailsEvent, AchievementProgramDetailsResult, AchievementProgramDetailsState, AchievementProgramDetailsEffect>(AchievementProgramDetailsState()), Consumer<AchievementProgramDetailsEvent> {

    /**
     * Implementing Consumer lets an RxJava event stream subscribe this view model directly; every
     * event is forwarded unchanged to processInput.
     */
    override fun accept(event: AchievementProgramDetailsEvent) {
        processInput(event)
    }

    /**
     * mergeArray interleaves the three event branches, so each event type is handled independently
     * and in arrival order within its own branch.
     */
    override fun eventToResults(rawEvents: Observable<AchievementProgramDetailsEvent>): Observable<AchievementProgramDetailsResult> {
        return Observable.mergeArray(
                rawEvents.ofType(AchievementProgramDetailsEvent.LoadData::class.java).switchMap {
                    // A failed request becomes an ISLce.Error with no packet, so the error is
                    // delivered as a value rather than ending the event stream.
                    val screenLce = api.getAchievementProgramDetailsScreen().toObservable()
                            .map<ISLce<AchievementProgramDetailsScreenResponse>> { ISLce.Content(it) }
                            .onErrorReturn { ISLce.Error(null, it) }
                    // concatArray emits Loading before the request's outcome; because this sits
                    // inside switchMap, a new LoadData drops any load still in flight, so only the
                    // latest request reaches state.
                    Observable.concatArray(
                            Observable.just(ISLce.Loading<AchievementProgramDetailsScreenResponse>()),
                            screenLce
                    )
                            .map { AchievementProgramDetailsResult.LoadData(data = it) }
                            .onErrorReturn { AchievementProgramDetailsResult.LoadData(data = ISLce.Error(throwable = it)) }
                },
                rawEvents.ofType(AchievementProgramDetailsEvent.Back::class.java).map {
                    AchievementProgramDetailsResult.Back
                },
                rawEvents.ofType(AchievementProgramDetailsEvent.HelpClicked::class.java).map {
                    AchievementProgramDetailsResult.HelpClicked(it.helpScreenName)
                })
    }

    override fun resultsToEffects(results: Observable<AchievementProgramDetailsResult>): Observable<AchievementProgramDetailsEffect> {
        // concatMap keeps effects in the same order as the results that caused them.
        return results.concatMap {
            when (it) {
                is AchievementProgramDetailsResult.LoadData -> {
                    val data = it.data
                    // Only error data yields an effect; Loading and Content map to an empty
                    // stream, since state already reflects them.
                    when (data) {
                        is ISLce.Error -> {
                            val effect = AchievementProgramDetailsEffect.ShowError(
                                    throwable = data.throwable,
                                    errorPacket = data.errorPacket,
                                    errorContent = data.errorContent
                            )
                            // Use the team's logger when a code owner is set, otherwise the default one
                            val team: Team? = Codeowner_sharedshopper_achievement_program_detailsimpl.CODEOWNER
                            val logger: Logger = if (team != null) {
                                // The non-null assertion throws if the map has no logger for this
                                // team.
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger
                            }
                            val surface = AchievementSurface.PROGRAM_DETAILS_SCREEN
                            // The whole result is logged through its toString as the properties
                            // value, alongside the surface name.
                            logger.e(
                                    "Program details screen failed to render",
                                    LogValue("achievement_program.screen", surface.name),
                                    LogValue("achievement_program.properties", it.toString())
                            )
                            Observable.just(effect)
                        }
                        else -> Observable.empty()
                    }
                }
                is AchievementProgramDetailsResult.Back -> {
                    Observable.just(AchievementProgramDetailsEffect.Back)
                }
                is AchievementProgramDetailsResult.HelpClicked -> {
                    Observable.just(AchievementProgramDetailsEffect.HelpClicked(helpScreenName = it.helpScreenName))
                }
            }
        }
    }

    /**
     * Only LoadData changes state; Back and HelpClicked results return it untouched.
     */
    override fun updateStateWithResult(state: AchievementProgramDetailsState, result: AchievementProgramDetailsResult): AchievementProgramDetailsState {
        return when (result) {
            is AchievementProgramDetailsResult.LoadData -> {
                val data = result.data
                when (data) {
                    is ISLce.Loading -> {
                        // A reload replaces any shown content with Loading, so earlier data is
                        // cleared until the new response arrives.
                        state.copy(ScreenState.Loading())
                    }
                    is ISLce.Content -> {
                        state.copy(ScreenState.Content(data.contentPacket))
                    }
                    is ISLce.Error -> {
                        // The error details are not kept in state; they travel only through the
                        // ShowError effect.
                        state.copy(ScreenState.Error())
                    }
                }
            }
            else -> state
        }
    }
}
