/*
 * Turns screen events for a training status screen into loading, content, error and navigation
 * results, then folds those results into state and one-off effects. eventToResults merges one
 * stream per event type. The load stream reads the training kind from the current state, fetches
 * status, and maps steps to section cards through the translator. resultsToEffects takes effects
 * only from content results. updateStateWithResult copies loaded fields into the state and either
 * stores or drops the error. The initial state has isLoading true and empty text, and isLoading
 * stays true until the first result arrives.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.training.TrainingEndpoint
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 * trainingStatusType is not kept as a field; it lives only in the state, so handlers read it back
 * through viewState.
 */
class TrainingStatusVM(
    private val endpoint: TrainingEndpoint,
    private val translator: TrainingStatusTranslatorImpl,
    private val analyticsApi: AnalyticsApi,
    trainingStatusType: TrainingStatusType,
    ) : ISMviVM<TrainingStatusEvent, TrainingStatusResult, TrainingStatusState, TrainingStatusEffect>(
    TrainingStatusState(
        trainingStatusType = trainingStatusType,
        isLoading = true,
        error = null,
        title = "",
        description = "",
        button = null,
        content = emptyList()
    )
) {

    /**
     * Sends one analytics event whose only property is the link, under the key "link".
     */
    private fun trackEvent(eventType: String, link: String) {
        analyticsApi.track(
            AnalyticsEvent(
                event = eventType,
                properties = mapOf(
                    "link" to link
                )
            )
        )
    }

    /**
     * mergeArray interleaves the branches' results in arrival order; withLatestFrom drops any
     * event that arrives before viewState has emitted a value.
     */
    override fun eventToResults(shared: Observable<TrainingStatusEvent>): Observable<ISLce<TrainingStatusResult>> {
        return Observable.mergeArray<ISLce<TrainingStatusResult>>(

            // Screen load event
            shared.ofType<TrainingStatusEvent.ScreenLoadEvent>()
                .withLatestFrom(viewState) {_, currentState ->
                    currentState
                }.switchMap { currentState ->
                    when (currentState.trainingStatusType) {
                        // The when covers both enum values, so adding a TrainingStatusType stops
                        // compilation here until a request is chosen for it.
                        TrainingStatusType.SAFETY -> endpoint.getSafetyTrainingStatus()
                        TrainingStatusType.COMPLIANCE -> endpoint.getComplianceStatus()
                    }.map {
                        // checkNotNull throws IllegalStateException when the body has no data;
                        // onErrorReturn below turns that into an Error result.
                        Pair(currentState, checkNotNull(it.data))
                    }.map {
                        val finishButton = it.second.button
                        val trainingTitle = it.second.title
                        val trainingDescription = it.second.description
                        val facts = mutableListOf<TrainingStatusSection>()
                        // When items has entries, only items is used and remainingSteps and
                        // completedSteps are ignored. A disabled step is both unclickable and
                        // drawn as disabled: disabled = true gives allowClicks false and
                        // showAsIfDisabled true.
                        if (CollectionExt.isNotEmptyNorNull(it.second.items)) {
                            facts.addAll(
                                it.second.items!!.map { step ->
                                    val disabled = step.disabled
                                    // A step with no status counts as unlocked.
                                    val locked = step.status?.locked ?: false
                                    translator.buildSectionCard(
                                        step,
                                        allowClicks = !disabled,
                                        showAsIfDisabled = disabled,
                                        locked = locked
                                    )
                                }
                            )
                        } else {
                            // Remaining steps are always clickable and are appended before
                            // completed ones, so cards appear as remaining first, then completed.
                            if (CollectionExt.isNotEmptyNorNull(it.second.remainingSteps)) {
                                facts.addAll(
                                    it.second.remainingSteps!!.map { step ->
                                        val locked = step.status?.locked ?: false
                                        translator.buildSectionCard(
                                            step,
                                            allowClicks = true,
                                            showAsIfDisabled = false,
                                            locked = locked
                                        )
                                    }
                                )
                            }
                            // Completed steps stay clickable only for SAFETY, where allowClicks is
                            // true and showAsIfDisabled is false. COMPLIANCE gives false and true
                            // instead. Completed cards are never locked.
                            if (CollectionExt.isNotEmptyNorNull(it.second.completedSteps)) {
                                facts.addAll(
                                    it.second.completedSteps!!.map { step ->
                                        translator.buildSectionCard(
                                            step,
                                            allowClicks = it.first.trainingStatusType == TrainingStatusType.SAFETY,
                                            showAsIfDisabled = it.first.trainingStatusType != TrainingStatusType.SAFETY,
                                            locked = false
                                        )
                                    }
                                )
                            }
                        }
                        // facts is empty when no list has entries; the result still replaces
                        // title, description, button and content with whatever came back.
                        TrainingStatusResult.ContentLoadedResult(
                            title = trainingTitle,
                            description = trainingDescription,
                            content = facts,
                            button = finishButton
                        )
                    }.map<ISLce<TrainingStatusResult>> {
                        ISLce.Content(contentPacket = it)
                    }.toObservable().let {
                        // concat emits Loading first and only then subscribes to the request, so
                        // the state switches to loading before the fetch result lands.
                        Observable.concat(
                            Observable.just<ISLce<TrainingStatusResult>>(ISLce.Loading()),
                            it
                        )
                    }.onErrorReturn {
                        // onErrorReturn sits inside switchMap, so a failed fetch ends only this
                        // inner stream and later ScreenLoadEvents still start new requests.
                        // switchMap also drops an older in-flight request when a new load event
                        // arrives.
                        ISLce.Error(throwable = it)
                    }
                },

            //region Screen Close
            shared.ofType<TrainingStatusEvent.ScreenCloseEvent>().map {
                // Closing carries no data; wrapping it in an EffectResult lets resultsToEffects
                // pass the close effect on.
                ISLce.Content(
                    contentPacket = TrainingStatusResult.EffectResult(
                        effect = TrainingStatusEffect.ScreenClosedEffect
                    )
                )
            },
            //endregion

            //region ClickLink
            shared.ofType<TrainingStatusEvent.ClickLinkEvent>().map {
                // Link clicks are tracked before navigating; ClickButtonEvent below builds the
                // same deep link route without an analytics call.
                trackEvent("compliance.status_card.clicked", it.link)
                ISLce.Content(
                    contentPacket = TrainingStatusResult.EffectResult(
                        effect = TrainingStatusEffect.NavigateToLinkEffect(
                            route = Route.DeepLink(it.link)
                        )
                    )
                )
            },
            //endregion

            //region ClickButton
            shared.ofType<TrainingStatusEvent.ClickButtonEvent>().map {
                ISLce.Content(
                    contentPacket = TrainingStatusResult.EffectResult(
                        effect = TrainingStatusEffect.NavigateToLinkEffect(
                            route = Route.DeepLink(it.link)
                        )
                    )
                )
            },
            //endregion

            //region ShowCardLockedMessage
            shared.ofType<TrainingStatusEvent.ShowCardLockedMessageEvent>().map {
                // A locked card click is tracked with its link, but the effect carries only the
                // message, so no route is built.
                trackEvent("compliance.status_card.locked.clicked", it.link)
                ISLce.Content(
                    contentPacket = TrainingStatusResult.EffectResult(
                        effect = TrainingStatusEffect.ShowCardLockedMessageEffect(
                            it.message
                        )
                    )
                )
            },
            //endregion

            // ClickHelpEvent
            shared.ofType<TrainingStatusEvent.ClickHelpEvent>()
                .withLatestFrom(viewState) {_, currentState ->
                    currentState.trainingStatusType
                }.map { trainingStatusType ->
                    ISLce.Content(
                        contentPacket = TrainingStatusResult.EffectResult(
                            effect = TrainingStatusEffect.NavigateToLinkEffect(
                                route = when(trainingStatusType) {
                                    // The help target depends on the type in the latest state.
                                    // SAFETY opens a named help screen, while COMPLIANCE opens the
                                    // "dashboard" screen by name together with the Dashboard
                                    // grouping.
                                    TrainingStatusType.SAFETY -> Route.HelpCenter.Screen(
                                        screen = ISHelpCenterScreen.SafetyTraining
                                    )
                                    TrainingStatusType.COMPLIANCE -> Route.HelpCenter.Screen(
                                        screenName = "dashboard",
                                        grouping = ISHelpCenterScreen.Dashboard.grouping
                                    )
                                }
                            )
                        )
                    )
                }
        )
    }

    /**
     * Only Content results holding an EffectResult yield an effect; Loading, Error and
     * ContentLoadedResult yield nothing. concatMap keeps effects in the same order as their
     * results.
     */
    override fun resultsToEffects(sharedResults: Observable<ISLce<TrainingStatusResult>>): Observable<TrainingStatusEffect> {
        return sharedResults.ofType<ISLce.Content<TrainingStatusResult>>()
            .concatMap<TrainingStatusEffect> { lce ->
                when (val contentPacket = lce.contentPacket) {
                    is TrainingStatusResult.EffectResult -> Observable.just(contentPacket.effect)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Every Content result sets isLoading to false and clears the error, effect results included.
     * A click effect that arrives while a fetch is still running therefore also ends the loading
     * flag.
     */
    override fun updateStateWithResult(state: TrainingStatusState, lce: ISLce<TrainingStatusResult>): TrainingStatusState {
        // An error is kept only when nothing has loaded yet: with empty content the throwable is
        // stored, otherwise error is null and the earlier cards stay. For example, a failed reload
        // over three loaded cards keeps those three cards and shows no error.
        return when (lce) {
            is ISLce.Loading -> state.copy(
                isLoading = true,
                error = null
            )
            is ISLce.Content<*> -> when (val contentPacket = lce.contentPacket) {
                is TrainingStatusResult.EffectResult -> state.copy(
                    isLoading = false,
                    error = null
                )
                is TrainingStatusResult.ContentLoadedResult -> state.copy(
                    isLoading = false,
                    error = null,
                    title = contentPacket.title,
                    description = contentPacket.description,
                    content = contentPacket.content,
                    button = contentPacket.button
                )
                else -> state.copy(
                    isLoading = false,
                    error = null
                )
            }
            is ISLce.Error -> state.copy(
                isLoading = false,
                error = if(state.content.isEmpty()) lce.throwable else null,
            )
        }
    }
}
