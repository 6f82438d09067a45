/*
 * Turns user events on the Rx training screen into analytics calls, state updates and one-off
 * effects. Events flow through eventToResults into ISLce-wrapped results. The base ISMviVM then
 * feeds those results to updateStateWithResult, which rebuilds RxTrainingVS, and to
 * resultsToEffects, which extracts effects. Screen loads fetch training status from
 * rxTrainingRepoApi, while the four click events only log and emit an effect.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalytics.Prop
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class RxTrainingVM constructor(
        val analyticsApi: ISAnalyticsApi,
        val rxTrainingRepoApi: RxTrainingRepoApi
) : ISMviVM<RxTrainingEvent, RxTrainingResult, RxTrainingVS, RxTrainingEffect>(RxTrainingVS()) {

    /**
     * Splits the event stream by type and merges the five branches. Each branch first logs an
     * rx_training analytics event with its own type value, then produces its result.
     */
    override fun eventToResults(events: Observable<RxTrainingEvent>): Observable<ISLce<RxTrainingResult>> {
        return Observable.mergeArray<ISLce<RxTrainingResult>>(
                events.ofType(RxTrainingEvent.ScreenLoadEvent::class.java).switchMap {
                    // Because this uses switchMap, a new ScreenLoadEvent drops any status request
                    // still in flight, so only the latest load reaches the state.
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("rx_training")
                                    .apply { with(Prop("type") to "view_appear") })
                    val resultLceStream = rxTrainingRepoApi.getTrainingStatus()
                            .map {
                                // Repo fields are renamed here: hipaaPassed becomes isHIPAAPassed,
                                // baaPassed becomes isAgreementSigned and baaUrl becomes
                                // agreementUrl.
                                RxTrainingResult.ScreenLoadResult(
                                        isHIPAAPassed = it.hipaaPassed,
                                        rxTrainingVideoUrl = it.rxTrainingVideoUrl,
                                        isAgreementSigned = it.baaPassed,
                                        agreementUrl = it.baaUrl,
                                        helpArticleId = it.helpArticleId)
                            }
                            .map<ISLce<RxTrainingResult>> { ISLce.Content(it) }

                    // Emit a loading state first, then the loaded content; failures become an error state.
                    return@switchMap Observable.concat(
                            Observable.just<ISLce<RxTrainingResult>>(ISLce.Loading()),
                            resultLceStream.toObservable())
                            .onErrorReturn { ISLce.Error(error = it) }
                },
                events.ofType(RxTrainingEvent.LearnMoreClickEvent::class.java).map {
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("rx_training")
                                    .apply { with(Prop("type") to "learn_more_clicked") })
                    // Click results carry no data. Wrapping the effect in Content lets it pass
                    // through the reducer untouched and be picked up by resultsToEffects.
                    ISLce.Content(RxTrainingResult.EffectResult(RxTrainingEffect.NavigateToLearnMoreArticle))
                },
                events.ofType(RxTrainingEvent.CompleteTrainingEvent::class.java).map {
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("rx_training")
                                    .apply { with(Prop("type") to "complete_training_clicked") })
                    ISLce.Content(RxTrainingResult.EffectResult(RxTrainingEffect.CompleteTrainingEffect))
                },
                events.ofType(RxTrainingEvent.HIPAAClickEvent::class.java).map {
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("rx_training")
                                    .apply { with(Prop("type") to "hipaa_training_clicked") })
                    ISLce.Content(RxTrainingResult.EffectResult(RxTrainingEffect.NavigateToHIPAATraining))
                },
                events.ofType(RxTrainingEvent.AgreementClickEvent::class.java).map {
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("rx_training")
                                    .apply { with(Prop("type") to "rx_agreement_clicked") })
                    ISLce.Content(RxTrainingResult.EffectResult(RxTrainingEffect.NavigateToAgreementSigning))
                }
        )
    }

    /**
     * Only Content results can yield effects, so Loading and Error are filtered out. concatMap
     * keeps effects in the order their results arrived.
     */
    override fun resultsToEffects(results: Observable<ISLce<RxTrainingResult>>): Observable<RxTrainingEffect> {
        return results.ofType(ISLce.Content::class.java)
                .concatMap {
                    // A ScreenLoadResult maps to an empty stream, so screen loads never trigger an
                    // effect.
                    return@concatMap when (val resultPacket = it.contentPacket as RxTrainingResult) {
                        is RxTrainingResult.EffectResult -> Observable.just(resultPacket.effect)
                        is RxTrainingResult.ScreenLoadResult -> Observable.empty()
                    }
                }
    }

    /**
     * Builds a new state from each result rather than copying the old one, so any field not set
     * here returns to its default.
     */
    override fun updateStateWithResult(state: RxTrainingVS, lce: ISLce<RxTrainingResult>): RxTrainingVS {
        return when (lce) {
            is ISLce.Content -> {
                // EffectResult returns the current state unchanged, so a click does not clear
                // loaded data. ScreenLoadResult replaces the state and leaves isLoading false.
                when (val resultPacket = lce.contentPacket as RxTrainingResult) {
                    is RxTrainingResult.EffectResult -> state
                    is RxTrainingResult.ScreenLoadResult ->
                        RxTrainingVS(
                                isHIPAAPassed = resultPacket.isHIPAAPassed,
                                helpArticleId = resultPacket.helpArticleId,
                                rxTrainingVideoUrl = resultPacket.rxTrainingVideoUrl,
                                isAgreementSigned = resultPacket.isAgreementSigned,
                                agreementUrl = resultPacket.agreementUrl
                        )
                }
            }
            is ISLce.Loading -> {
                // Loading discards previously loaded fields. For example, during a reload
                // isHIPAAPassed shows false and the URLs are null until the new content arrives.
                RxTrainingVS(isLoading = true)
            }
            is ISLce.Error -> {
                // On error the state resets to all defaults with isLoading false; the throwable
                // itself is not kept in the state.
                RxTrainingVS()
            }
        }
    }
}
