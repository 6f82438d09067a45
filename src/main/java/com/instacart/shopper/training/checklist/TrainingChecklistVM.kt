/*
 * Turns training checklist events into screen state and one-off effects through the ISMviVM
 * pipeline. In eventToResults, each event type becomes a stream of ISLce results: a checklist
 * load, a toggle request sent to bigAndBulkyService, or an effect for back, link and content
 * clicks. Link and content clicks also send a tracked analytics event first. updateStateWithResult
 * folds each result into TrainingState, and resultsToEffects pulls the navigation and sheet
 * effects out of the Content results. Sections loaded by the screen load are later patched in
 * place by toggle results that match on step number.
 */
package com.instacart.shopper.training.checklist

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.TrainingEffect
import com.instacart.shopper.training.TrainingEvent
import com.instacart.shopper.training.TrainingResult
import com.instacart.shopper.training.TrainingSection
import com.instacart.shopper.training.TrainingState
import com.instacart.shopper.training.checklist.strategy.TrainingChecklistStrategy
import com.instacart.shopper.training.internal.asAnalyticsProp
import com.instacart.shopper.training.internal.trainingEvent
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import javax.inject.Named

/**
 * The type and params values are injected by name; params is passed to the checklist strategy and
 * also becomes analytics options, so both screen content and tracking depend on it.
 */
class TrainingChecklistVM(
    @Named("training_type") private val type: String,
    @Named("training-params-map") private val params: Map<String, String>,
    private val checklistStrategy: TrainingChecklistStrategy,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val translator: TrainingChecklistTranslatorImpl,
    private val analyticsApi: AnalyticsApi,
    private val bigAndBulkyService: PostBigBulkyToggleServiceApi
): ISMviVM<TrainingEvent, TrainingResult, TrainingState, TrainingEffect>(TrainingState()) {
    /**
     * Merges the per-event streams into one stream, so results from different event types can
     * interleave in whatever order they finish.
     */
    override fun eventToResults(o: Observable<TrainingEvent>): Observable<ISLce<TrainingResult>> {
        return Observable.mergeArray(
            o.ofType(TrainingEvent.LoadScreenEvent::class.java).switchMap {
                // switchMap drops a load that is still running when a new LoadScreenEvent arrives,
                // so only the latest load reaches state.
                val single = checklistStrategy.getChecklistScreenContent(params)
                    .map {
                        // A null data or a value of another type throws inside map; onErrorReturn
                        // below turns that into an Error result, not a crash.
                        val data = it.data!! as TrainingChecklistData
                        // The header always comes first, so the step numbered n sits at index n of
                        // the list.
                        val sections = mutableListOf<TrainingSection>(
                            TrainingSection.Header(data.title, data.description),
                            *data.checklist.mapIndexed { index, checklistItem ->
                                with(checklistItem) {
                                    // Steps are numbered from 1 by their list position, e.g. the
                                    // third checklist item becomes step 3; a null description
                                    // becomes an empty subtitle.
                                    TrainingSection.Step(
                                        step = index+1,
                                        contentData = contentData,
                                        toggleData = toggleData,
                                        title = title,
                                        subtitle = description ?: "",
                                        link = link,
                                        isCompleted = completed,
                                        isDisabled = disabled
                                    )
                                }
                            }.toTypedArray()
                        )
                        TrainingResult.ContentLoadedResult(sections)
                    }
                    .map<ISLce<TrainingResult>> { ISLce.Content(it) }
                // Emit loading first, then the loaded content; errors become an Error state
                Observable.concat(Observable.just<ISLce<TrainingResult>>(ISLce.Loading()), single.toObservable())
                    .onErrorReturn { ISLce.Error(throwable = it) }
            },
            o.ofType(TrainingEvent.ClickBackEvent::class.java).map<ISLce<TrainingResult>> {
                // No work is done here; resultsToEffects unwraps this into ScreenClosedEffect.
                ISLce.Content(TrainingResult.EffectResult(TrainingEffect.ScreenClosedEffect))
            },
            o.ofType(TrainingEvent.ToggleClickedEvent::class.java).switchMap { event ->
                val single = rxSingle(ioCoroutineDispatcher) {
                    // The response is ignored; the result is built only from the event, so state
                    // reflects the requested value once the call succeeds.
                    bigAndBulkyService.PostBigBulkyToggle(PostBigBulkyToggleRequest(event.toggled))
                }.map {
                    TrainingResult.ToggleDataReloadedResult(
                        toggled = event.toggled,
                        step = event.step
                    )
                }
                .map<ISLce<TrainingResult>> { ISLce.Content(it) }
                // If the call fails, no ToggleDataReloadedResult is emitted, so the step's toggle
                // stays as it was and only the Error branch of the reducer runs.
                Observable.concat(Observable.just<ISLce<TrainingResult>>(ISLce.Loading()), single.toObservable())
                    .onErrorReturn { ISLce.Error(throwable = it) }
            },
            o.ofType(TrainingEvent.ClickLinkEvent::class.java).map<ISLce<TrainingResult>> { event ->
                val step = event.step
                // The click is tracked before navigation; filterNotNullValues drops the link prop
                // if it is null.
                val link = event.link
                analyticsApi.track(
                    trainingEvent(
                        action = "dashboard",
                        trainingType = type,
                        options = params.asAnalyticsProp(),
                        category = "step_clicked",
                        function = {
                            CollectionExt.filterNotNullValues(mapOf(ISAnalytics.Prop("step") to step, ISAnalytics.Prop("link") to link))
                        }
                    )
                )
                ISLce.Content(
                    TrainingResult.EffectResult(TrainingEffect.NavigateToLinkEffect(route = Route.DeepLink(link)))
                )
            },
            o.ofType(TrainingEvent.OpenContentEvent::class.java).map<ISLce<TrainingResult>> { event ->
                val step = event.step
                // With link null, filterNotNullValues drops it, so this event carries only the
                // step prop under the same step_clicked category.
                val link = null
                analyticsApi.track(
                    trainingEvent(
                        action = "dashboard",
                        trainingType = type,
                        options = params.asAnalyticsProp(),
                        category = "step_clicked",
                        function = {
                            CollectionExt.filterNotNullValues(mapOf(ISAnalytics.Prop("step") to step, ISAnalytics.Prop("link") to link))
                        }
                    )
                )
                ISLce.Content(
                    TrainingResult.EffectResult(
                        TrainingEffect.OpenTrainingInfoEffect(
                            contentData = event.contentData
                        )
                    )
                )
            }
        )
    }

    /**
     * Only Content results can yield effects; Loading and Error are filtered out. concatMap keeps
     * effects in result order.
     */
    override fun resultsToEffects(o: Observable<ISLce<TrainingResult>>): Observable<TrainingEffect> {
        return o.ofType(ISLce.Content::class.java)
            .concatMap {
                val data = it.contentPacket as TrainingResult

                when(data){
                    is TrainingResult.EffectResult -> Observable.just(data.effect)
                    is TrainingResult.ToggleDataReloadedResult -> {
                        // A successful toggle to true shows the info sheet; a toggle to false
                        // emits no effect.
                        if(data.toggled) {
                            Observable.just(TrainingEffect.ShowInfoSheetEffect)
                        } else {
                            Observable.empty()
                        }
                    }
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Reduces one result into a new state; every branch uses copy, so the previous state is never
     * mutated.
     */
    override fun updateStateWithResult(o: TrainingState, t: ISLce<TrainingResult>): TrainingState {
        var newState = o as TrainingState
        when(t){
            is ISLce.Loading -> {
                // Loading clears any earlier error, so a retry hides the error view while it runs.
                newState = newState.copy(isLoading = true, error = null)
            }
            is ISLce.Content -> {
                when(val packet = t.contentPacket as TrainingResult){
                    is TrainingResult.ContentLoadedResult -> {
                        newState = newState.copy(sections = packet.sections)
                    }
                    is TrainingResult.ToggleDataReloadedResult -> {
                        // Matches on the step number, not the list index; indexOfFirst returns -1
                        // when no step matches, and then the sections are left unchanged.
                        val indexOfStepToToggle = newState.sections.indexOfFirst { it is TrainingSection.Step && it.step == packet.step }

                        if(indexOfStepToToggle > -1) {
                            val sections = newState.sections
                            val section = sections[indexOfStepToToggle]
                            val updatedSection = if(section is TrainingSection.Step){
                                section.copy(
                                    toggleData = section.toggleData?.copy(packet.toggled)
                                )
                            } else {
                                section
                            }
                            // replaceAt is given the index, the current list and the patched
                            // section, so only that one section changes.
                            newState = newState.copy(sections = CollectionExt.replaceAt(indexOfStepToToggle, sections, updatedSection))
                        }
                    }
                    else -> {}
                }

                // Runs for every Content result, including back and click effects, so any of them
                // also ends the loading flag.
                newState = newState.copy(isLoading = false, error = null)
            }
            is ISLce.Error -> {
                // An error is shown only when nothing has loaded yet; once sections exist, a
                // failed load or toggle keeps the content and clears the error.
                newState = newState.copy(
                    isLoading = false,
                    error = if(newState.sections.isEmpty()){
                        t.throwable
                    } else {
                        null
                    }
                )
            }
        }
        return newState
    }
}
