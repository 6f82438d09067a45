/*
 * Drives a preferences-picker bottom sheet by turning events into results, reducing results into
 * PreferencePickerState and passing Effect results out as one-shot effects. A ShowSheet event
 * builds a sheet delegate from the transformer and logs the screen appearance. The delegate's
 * later specs are rebuilt from each view state's checked preferences. Option toggles read the
 * current state once and emit a new checked set. Submit saves that set for the order item, then
 * emits a dismissal and a completion effect.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.dao.picking.PickedPreferencesDaoImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 *  View model to power Preferences Picker bottom sheets.
 */
class PreferencePickerVM(
    private val transformerFactory: PreferencePickerSheetTransformer.Factory,
    private val pickedPreferencesRepo: PickedPreferencesRepoImpl,
    private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl
) : MviVM<PreferencePickerEvent, PreferencePickerResult, PreferencePickerState, PreferencePickerEffect>(
    PreferencePickerState()
) {
    /**
     * Built on first use, inside the first ShowSheet. Its callback casts each input to
     * PreferencePickerEvent, so the transformer may only send those back.
     */
    private val transformer by lazy {
        transformerFactory.create { processInput(it as PreferencePickerEvent) }
    }

    override fun eventToResults(events: Observable<PreferencePickerEvent>): Observable<PreferencePickerResult> {
        return Observable.mergeArray(
            events.ofType<PreferencePickerEvent.ShowSheet>()
                .flatMap { event ->
                    val analyticsData = PreferencePickerAnalyticsData(
                        identifier = event.analyticsIdentifier,
                        screenEventName = event.sheet.analyticsEventName,
                    )
                    // The initial spec uses an empty checked set, matching the state that the
                    // ShowSheet result resets to. A null spec means no sheet is shown for this
                    // event.
                    val initialDelegate =
                        transformer.transform(
                            orderItemId = event.orderItemId,
                            sheet = event.sheet,
                            checkedPreferences = emptySet(),
                            analyticsData = analyticsData
                        )
                    // Later specs are rebuilt from every view-state emission. distinctUntilChanged
                    // drops a spec equal to the previous one, so state changes that leave the spec
                    // the same do not reach the sheet.
                    val sheetDelegate = initialDelegate?.let {
                        PreferencePickerSheetDelegate(
                            initialSpec = initialDelegate,
                            specUpdates = viewState.flatMap {
                                // Skip states for which no sheet spec can be built
                                transformer.transform(
                                    event.orderItemId,
                                    event.sheet,
                                    it.checkedPreferences,
                                    analyticsData
                                )?.let { spec -> Observable.just(spec) } ?: Observable.empty()
                            }.distinctUntilChanged()
                        )
                    }
                    // Appearance is logged only when a delegate exists. A null transform emits
                    // nothing and logs nothing.
                    if (sheetDelegate != null) {
                        logAppeared(analyticsData)
                        Observable.just(
                            PreferencePickerResult.ShowSheet(
                                sheetDelegate = sheetDelegate,
                                analyticsData = analyticsData
                            )
                        )
                    } else {
                        Observable.empty()
                    }
                },
            events.ofType<PreferencePickerEvent.DismissSheet>()
                .map { event ->
                    logDisappeared(event.analyticsData)
                    // The dismissal is emitted even when analyticsData is null; only the
                    // disappearance log is skipped.
                    PreferencePickerResult.DismissSheet
                },
            events.ofType<PreferencePickerEvent.OptionCheckedChanged>()
                .switchMap { event ->
                    viewState.take(1).map {
                        // take(1) reads the latest state once per toggle, and switchMap drops a
                        // pending read when a newer toggle arrives. Multi-select example: with {A}
                        // checked, toggling A gives {} and toggling B gives {A, B}. Single-select
                        // always gives just the tapped value, so tapping the checked option keeps
                        // it checked.
                        val newCheckedPreferences = when {
                            event.isMultiSelect -> it.checkedPreferences.let { checked ->
                                when {
                                    checked.contains(event.preferenceValue) -> {
                                        checked - event.preferenceValue
                                    }
                                    else -> checked + event.preferenceValue
                                }
                            }
                            else -> setOf(event.preferenceValue)
                        }
                        PreferencePickerResult.OptionCheckedChanged(newCheckedPreferences)
                    }
                },
            events.ofType<PreferencePickerEvent.SubmitPreferences>()
                .switchMap { event ->
                    viewState.take(1).flatMap { state ->
                        when (val display = state.pickerDisplay) {
                            is PickerDisplay.Shown -> {
                                // The button tap is tracked before the save starts, and only when
                                // the event carries a button name.
                                event.buttonEventName?.let {
                                    unfoundFlowCoreAnalytics.trackButtonTap(
                                        itemId = display.analyticsData.identifier,
                                        location = it,
                                    )
                                }
                                // Snapshot of the checked set at submit time; later toggles do not
                                // change what is saved.
                                val checkedList = state.checkedPreferences.toList()
                                val orderItemId = event.orderItemId
                                // For an ID of zero or below, nothing is written, and neither the
                                // dismissal nor the completion effect is emitted, because andThen
                                // never runs after an error.
                                val saveCompletable = if (orderItemId <= 0L) {
                                    Completable.error(IllegalArgumentException("Order item ID must be > 0"))
                                } else {
                                    // The cast gives access to removeAndAddPickedIds and
                                    // ioScheduler; a repo holding another DAO type fails here with
                                    // ClassCastException. The write runs on that scheduler.
                                    val dao = pickedPreferencesRepo.dao as PickedPreferencesDaoImpl
                                    Completable.fromAction {
                                        dao.removeAndAddPickedIds(orderItemId, checkedList)
                                    }.subscribeOn(dao.ioScheduler)
                                }
                                // The dismissal and then the completion effect are emitted, in
                                // that order, only after the write completes.
                                saveCompletable
                                    .andThen(
                                        Observable.just(
                                            PreferencePickerResult.DismissSheet,
                                            PreferencePickerResult.Effect(
                                                PreferencePickerEffect.PreferencesPickingCompleted(
                                                    orderItemId
                                                )
                                            )
                                        )
                                    )
                            }
                            is PickerDisplay.Dismissed -> {
                                // Submitting while no sheet is shown does nothing.
                                Observable.empty()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Only Effect results leave the view model as effects; every other result only changes state.
     */
    override fun resultsToEffects(results: Observable<PreferencePickerResult>): Observable<PreferencePickerEffect> {
        return Observable.mergeArray(
            results.ofType<PreferencePickerResult.Effect>().map { it.effect },
        )
    }

    override fun updateStateWithResult(
        state: PreferencePickerState,
        result: PreferencePickerResult
    ): PreferencePickerState {
        return when (result) {
            is PreferencePickerResult.ShowSheet -> {
                // Showing a sheet replaces the whole state, so checked preferences from a previous
                // sheet never carry over.
                PreferencePickerState(
                    pickerDisplay = PickerDisplay.Shown(
                        delegate = result.sheetDelegate,
                        analyticsData = result.analyticsData,
                    ),
                    checkedPreferences = emptySet()
                )
            }
            is PreferencePickerResult.DismissSheet -> PreferencePickerState(
                pickerDisplay = PickerDisplay.Dismissed,
                checkedPreferences = emptySet()
            )
            is PreferencePickerResult.OptionCheckedChanged -> {
                // A toggle changes only the checked set and keeps the current display.
                state.copy(checkedPreferences = result.checkedPreferences)
            }
            is PreferencePickerResult.Effect -> {
                // Effects don't affect view state
                state
            }
        }
    }

    /**
     * Errors become an Effect result, so the reducer leaves state unchanged and resultsToEffects
     * passes an Error effect out.
     */
    override fun errorResult(throwable: Throwable): PreferencePickerResult {
        return PreferencePickerResult.Effect(
            PreferencePickerEffect.Error(throwable)
        )
    }

    /**
     * items is passed as null; only the identifier and the sheet's event name are reported.
     */
    private fun logAppeared(analyticsData: PreferencePickerAnalyticsData) {
        unfoundFlowCoreAnalytics.trackScreenAppear(
            itemId = analyticsData.identifier,
            location = analyticsData.screenEventName,
            items = null
        )
    }

    /**
     * Dismissals without analytics data are not logged.
     */
    private fun logDisappeared(analyticsData: PreferencePickerAnalyticsData?) {
        if (analyticsData != null) {
            unfoundFlowCoreAnalytics.trackScreenDisappear(
                itemId = analyticsData.identifier,
                location = analyticsData.screenEventName,
            )
        }
    }
}
