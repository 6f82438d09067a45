/*
 * Drives the health care subsidy evidence list screen as an MVI view model: UI events become
 * ISLce-wrapped results, results that carry an effect are forwarded as one-shot effects, and each
 * result is folded into HealthCareSubsidyEvidenceListState. Loading the list and submitting a
 * selection go through HealthCareSubsidyRepoApi and emit Loading first, then Content or Error, so
 * the state shows loading while a request runs. Selection, help and primary button taps are
 * handled locally without the repo. Submission uses the evidenceTypeId carried by its own event,
 * not the selectedTypeId held in state.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.health_care_subsidy.EventProperty
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyRepoApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

/**
 * The view model starts from a default HealthCareSubsidyEvidenceListState, so the list fields keep
 * their defaults until the first ScreenLoadEvent result arrives.
 */
class HealthCareSubsidyEvidenceListVM(
    private val healthCareSubsidyRepoApi: HealthCareSubsidyRepoApi,
    private val healthCareSubsidyAnalytics: HealthCareSubsidyAnalyticsImpl
) : ISMviVM<HealthCareSubsidyEvidenceListEvent, HealthCareSubsidyEvidenceListResult, HealthCareSubsidyEvidenceListState, HealthCareSubsidyEvidenceListEffect>(HealthCareSubsidyEvidenceListState()) {

    /**
     * Each event type gets its own branch, and the branches are merged, so their results
     * interleave in arrival order. The two repo branches use switchMap, so a new load or
     * submission event drops the result of one still in flight. Because onErrorReturn sits inside
     * the switchMap, a failed request becomes an ISLce.Error and the outer event stream stays
     * alive for later taps.
     */
    override fun eventToResults(eventObservable: Observable<HealthCareSubsidyEvidenceListEvent>): Observable<ISLce<HealthCareSubsidyEvidenceListResult>> {
        return Observable.mergeArray(
            eventObservable.ofType(HealthCareSubsidyEvidenceListEvent.ScreenLoadEvent::class.java)
                .switchMap { event ->
                    healthCareSubsidyRepoApi.getHealthCareSubsidyEvidenceList()
                        .map {
                            HealthCareSubsidyEvidenceListResult.ContentLoadedResult(
                                content = it
                            )
                        }
                        .map<ISLce<HealthCareSubsidyEvidenceListResult>> { ISLce.Content(it) }
                        .toObservable()
                        .startWithItem(ISLce.Loading())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                },

            eventObservable.ofType(HealthCareSubsidyEvidenceListEvent.ContinueEvidenceSubmissionEvent::class.java)
                .switchMap { event ->
                    healthCareSubsidyRepoApi.postEvidenceSelection(
                        evidenceTypeId = event.evidenceTypeId
                    )
                        .map {
                            // Analytics properties are sent under their "id" key
                            val properties = mapOf(EventProperty("id") to event.evidenceTypeId)
                                .mapKeys { "id" }
                            // Tracking runs inside map, so it happens only after
                            // postEvidenceSelection succeeds. If it throws, the downstream
                            // onErrorReturn turns that into an ISLce.Error and no effect is
                            // emitted.
                            healthCareSubsidyAnalytics.analyticsApi.track(
                                AnalyticsEvent("healthcare_subsidy.evidence", "cta_tapped", properties)
                            )
                            // The effect carries the evidenceId from the repo response, not the
                            // evidenceTypeId that was posted.
                            HealthCareSubsidyEvidenceListResult.EffectResult(
                                HealthCareSubsidyEvidenceListEffect.ContinueEvidenceSubmissionEffect(
                                    evidenceId = it.evidenceId
                                )
                            )
                        }
                        .map<ISLce<HealthCareSubsidyEvidenceListResult>> { ISLce.Content(it) }
                        .toObservable()
                        .startWithItem(ISLce.Loading())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                },

            eventObservable.ofType(HealthCareSubsidyEvidenceListEvent.EvidenceTypeSelectedEvent::class.java)
                .switchMap { event ->
                    Observable.just(
                            HealthCareSubsidyEvidenceListResult.EvidenceTypeSelectedResult(
                                evidenceTypeId = event.evidenceType.id
                            )
                        )
                        .map<ISLce<HealthCareSubsidyEvidenceListResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                        .startWithItem(ISLce.Loading())
                },

            eventObservable.ofType(HealthCareSubsidyEvidenceListEvent.HelpClickEvent::class.java)
                .map {
                    // A url that passes isNotEmptyNorNull is opened as a deep link, and any other
                    // url falls back to the subsidy help center screen. This branch emits no
                    // Loading and has no error handling of its own.
                    val route = if (it.url.isNotEmptyNorNull()) {
                        Route.DeepLink(it.url!!)
                    } else {
                        Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.HealthCareSubsidy)
                    }
                    HealthCareSubsidyEvidenceListResult.EffectResult(
                        HealthCareSubsidyEvidenceListEffect.HelpClickEffect(route)
                    )
                }
                .map<ISLce<HealthCareSubsidyEvidenceListResult>> { ISLce.Content(it) },

            //Tap primary cta to show submission orientation
            eventObservable.ofType(HealthCareSubsidyEvidenceListEvent.PrimaryCTAClickEvent::class.java)
                .map {
                    // No request is made, so each tap emits exactly one
                    // ShowSubmissionOrientationEffect.
                    HealthCareSubsidyEvidenceListResult.EffectResult(
                        HealthCareSubsidyEvidenceListEffect.ShowSubmissionOrientationEffect
                    )
                }
                .map<ISLce<HealthCareSubsidyEvidenceListResult>> { ISLce.Content(it) },
        )
    }

    /**
     * Only Content packets are inspected, so Loading and Error never produce effects, and
     * concatMap keeps effects in the order their results arrived. The cast holds because every
     * branch of eventToResults wraps a HealthCareSubsidyEvidenceListResult.
     */
    override fun resultsToEffects(lceObservable: Observable<ISLce<HealthCareSubsidyEvidenceListResult>>): Observable<HealthCareSubsidyEvidenceListEffect> {
        return lceObservable.ofType(ISLce.Content::class.java)
            .concatMap<HealthCareSubsidyEvidenceListEffect> { lce ->
                when (val result =
                    lce.contentPacket as HealthCareSubsidyEvidenceListResult) {
                    is HealthCareSubsidyEvidenceListResult.EffectResult ->
                        Observable.just(result.effect)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Loading clears the previous error, so a retry hides the old message. Error stops loading but
     * keeps the other fields, so the last loaded list stays in state alongside the error.
     */
    override fun updateStateWithResult(
        uiState: HealthCareSubsidyEvidenceListState,
        lce: ISLce<HealthCareSubsidyEvidenceListResult>
    ): HealthCareSubsidyEvidenceListState {
        return when (lce) {
            is ISLce.Loading -> uiState.copy(
                isLoading = true,
                error = null
            )
            is ISLce.Error -> uiState.copy(
                isLoading = false,
                error = lce.throwable
            )
            is ISLce.Content -> {
                val newState = when (val result =
                    lce.contentPacket as HealthCareSubsidyEvidenceListResult) {
                    is HealthCareSubsidyEvidenceListResult.ContentLoadedResult -> {
                        // The first evidence type is preselected when the loaded list has one;
                        // an empty list keeps the current selection.
                        uiState.copy(
                            title = result.content.title,
                            info = result.content.info,
                            description = result.content.description,
                            helpArticleUrl = result.content.helpArticleUrl,
                            evidenceTypeList = result.content.evidenceTypeList,
                            selectedTypeId = result.content.evidenceTypeList.firstOrNull()?.id ?: uiState.selectedTypeId,
                            primaryActionTitle = result.content.primaryAction?.title
                        )
                    }
                    is HealthCareSubsidyEvidenceListResult.EvidenceTypeSelectedResult -> {
                        // Only the selection changes. The id is not checked against
                        // evidenceTypeList, so it is stored exactly as the event gave it.
                        uiState.copy(
                            selectedTypeId = result.evidenceTypeId
                        )
                    }
                    else -> uiState
                }
                // Every Content result ends loading and clears the error, including EffectResult
                // packets from help and primary button taps that never emitted Loading. For
                // example, a help tap while the list is still loading sets isLoading to false
                // before the list arrives.
                newState.copy(
                    isLoading = false,
                    error = null,
                )
            }
        }
    }
}
