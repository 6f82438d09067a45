/*
 * Turns consent-preference screen events into results, screen state and one-off effects. A
 * ScreenLoad event switches into a combineLatest of the current category selections, the category
 * whose details are open, and the loaded preferences data, and rebuilds the whole content spec
 * whenever any of them emits. Toggle, select-all, unselect-all and show/hide-details events only
 * push new values into the shared CategorySelections streams and emit no result. The ScreenLoad
 * pipeline then re-renders from those values, so their visible effect depends on ScreenLoad having
 * been processed. Saving writes the chosen categories to the repo and emits a Finish effect.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentAnalytics
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType

/**
 * The origin passed in is used only to tag the save with the matching analytics origin.
 */
class ConsentPreferencesVM(
    val transformerFactory: ConsentPreferencesTransformer.Factory,
    val categorySelections: CategorySelections,
    val getConsentPreferencesData: GetConsentPreferencesDataImpl,
    val consentedCategoriesRepo: ConsentedCategoriesRepoImpl,
    val origin: ConsentPreferencesRoute.Origin
) : MviVM<ConsentPreferencesEvent, ConsentPreferencesResult, ConsentPreferencesState, ConsentPreferencesEffect>(
    ConsentPreferencesState()
) {

    /**
     * Any error from the event pipeline becomes an Error result, which updateStateWithResult turns
     * into an error spec on the screen.
     */
    override fun errorResult(e: Throwable): ConsentPreferencesResult {
        return ConsentPreferencesResult.Error(e)
    }

    /**
     * Every branch is merged into one result stream. Branches ending in switchMap to empty exist
     * only for their side effects on categorySelections.
     */
    override fun eventToResults(events: Observable<ConsentPreferencesEvent>): Observable<ConsentPreferencesResult> {
        return Observable.mergeArray(
            events.ofType<ConsentPreferencesEvent.ScreenLoad>()
                .switchMap { event ->
                    (Observables.combineLatest(
                        categorySelections.selections,
                        categorySelections.selectedDetails,
                        getConsentPreferencesData.invoke()
                    ).map { (selectedCategories, selectedDetails, data) ->
                        val transformer = transformerFactory.create(
                            ::processInput,
                            selectedCategories,
                            selectedDetails.value,
                            data,
                        )
                        // Holds the labels and per-category data that the transformer derives from
                        // the selections, open details and loaded data of this emission.
                        val preferencesData = transformer.consentPreferencesData
                        // Both labels stay clickable at once; each dispatches its own event rather
                        // than checking the current selection.
                        val unselectOrSelectAll = UnselectOrSelectAllRowSpec(
                            UnselectOrSelectAllRowSpec.ClickableLabel(preferencesData.unselectAll) {
                                processInput(ConsentPreferencesEvent.UnselectAll)
                            },
                            UnselectOrSelectAllRowSpec.ClickableLabel(preferencesData.selectAll) {
                                processInput(ConsentPreferencesEvent.SelectAll)
                            },
                        )
                        // Builds one card per category. The row gets a null text style, unlike the
                        // details sheet, and tapping the card opens that category's details.
                        val cards = preferencesData.categorySdksData.map { categorySdksData ->
                            ConsentCategoryCardSpec(
                                transformer.toCheckableRowSpec(categorySdksData, null),
                                categorySdksData.description,
                            ) {
                                processInput(ConsentPreferencesEvent.ShowCategoryDetails(categorySdksData.category))
                            }
                        }
                        // The click lambda captures selectedCategories from this emission. Every
                        // selection change re-emits and rebuilds the button, so it saves the
                        // latest set.
                        val saveButton = ButtonSpec(
                            preferencesData.save,
                            { processInput(ConsentPreferencesEvent.SavePreferences(selectedCategories)) },
                            type = ButtonType.Primary,
                        )
                        // Details sheet is only built while a category is selected for viewing
                        val categoryDetails = transformer.selectedDetails?.let { selected ->
                            val details = preferencesData.categorySdksData.first { it.category == selected }
                            // The details rows are copied into an ArrayList, matching the list
                            // type the cards use.
                            CategoryDetailsSpec(
                                { processInput(ConsentPreferencesEvent.HideCategoryDetails) },
                                transformer.toCheckableRowSpec(details, TextStyleSpec.Title),
                                details.sdks.map { sdk -> CategoryDetailsSpec.Row(sdk.title, sdk.description) }.toCollection(ArrayList()),
                            )
                        }
                        // Title and description come straight from the loaded data, while the
                        // other parts are built above from the transformer.
                        val content = UiState.Content(
                            title = data.title,
                            unselectOrSelectAllRowSpec = unselectOrSelectAll,
                            description = data.description,
                            cards = cards.toCollection(ArrayList()),
                            saveChanges = saveButton,
                            categoryDetailsSpec = categoryDetails
                        )
                        // Wrapped as a ScreenLoad result, which also clears the loading flag in
                        // updateStateWithResult.
                        ConsentPreferencesResult.ScreenLoad(content)
                    })
                },
            events.ofType<ConsentPreferencesEvent.DismissError>()
                .map { ConsentPreferencesResult.Error(null) },
            events.ofType<ConsentPreferencesEvent.ToggleConsentCategory>()
                .doOnNext { event ->
                    val selection = event.category
                    // Reads the current set synchronously, so selections must already hold a
                    // value. Toggling adds or removes one category; for example, {A, B} toggled on
                    // B becomes {A}, and toggled on C becomes {A, B, C}.
                    val newList = categorySelections.selections.value!!
                        .let {
                            if (it.contains(selection)) it.minus(selection)
                            else it.plus(selection)
                        }
                    // Publishing the new set makes the ScreenLoad combineLatest emit again, which
                    // rebuilds the cards and the save button.
                    categorySelections.selections.accept(newList)
                }
                .switchMap { Observable.empty<ConsentPreferencesResult>() },
            events.ofType<ConsentPreferencesEvent.SelectAll>()
                .doOnNext {
                    // Selects every Consent.Category entry, whatever the loaded data lists.
                    categorySelections.selections.accept(Consent.Category.entries.toSet())
                }
                .switchMap { Observable.empty<ConsentPreferencesResult>() },
            events.ofType<ConsentPreferencesEvent.UnselectAll>()
                .doOnNext {
                    // An empty set unchecks all categories.
                    categorySelections.selections.accept(emptySet())
                }
                .switchMap { Observable.empty<ConsentPreferencesResult>() },
            events.ofType<ConsentPreferencesEvent.SavePreferences>()
                .doOnNext { event ->
                    consentedCategoriesRepo.set(
                        consentedCategories = event.consentedCategories,
                        origin = when (origin) {
                            // Maps each route origin to the analytics origin of the same name; the
                            // when covers both route origins.
                            ConsentPreferencesRoute.Origin.Onboarding -> ConsentAnalytics.Origin.Onboarding
                            ConsentPreferencesRoute.Origin.Settings -> ConsentAnalytics.Origin.Settings
                        }
                    )
                }
                .map {
                    // Finish is emitted after the repo set call returns, so the screen closes only
                    // once the save has been requested.
                    ConsentPreferencesResult.Effect(ConsentPreferencesEffect.Finish)
                },
            events.ofType<ConsentPreferencesEvent.ShowCategoryDetails>()
                .doOnNext { event ->
                    categorySelections.selectedDetails.accept(ISOptional(event.category))
                }
                .switchMap { Observable.empty<ConsentPreferencesResult>() },
            events.ofType<ConsentPreferencesEvent.HideCategoryDetails>()
                .doOnNext {
                    // An empty optional makes transformer.selectedDetails null, so the next
                    // rebuild drops the details sheet.
                    categorySelections.selectedDetails.accept(ISOptional(null))
                }
                .switchMap { Observable.empty<ConsentPreferencesResult>() },
        )
    }

    /**
     * Only Effect results produce effects; all other results change state alone.
     */
    override fun resultsToEffects(results: Observable<ConsentPreferencesResult>): Observable<ConsentPreferencesEffect> {
        return Observable.mergeArray(
            results.ofType<ConsentPreferencesResult.Effect>()
                .map { it.effect },
        )
    }

    override fun updateStateWithResult(
        oldState: ConsentPreferencesState,
        result: ConsentPreferencesResult
    ): ConsentPreferencesState {

        // Effect results leave the state unchanged, because their only job is to reach
        // resultsToEffects.
        return when (result) {
            is ConsentPreferencesResult.Error -> {
                // DismissError sends Error(null), and the safe call turns that into a null spec,
                // which clears the shown error. A real throwable gets a spec whose dismiss action
                // sends DismissError.
                oldState.copy(uiState = oldState.uiState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        processInput(ConsentPreferencesEvent.DismissError)
                    }
                ))
            }

            is ConsentPreferencesResult.ScreenLoad -> {
                // Only the content and the loading flag change; any error spec already in uiState
                // stays as it is.
                oldState.copy(
                    uiState = oldState.uiState.copy(
                        isLoading = false,
                        content = result.content
                    )
                )
            }

            is ConsentPreferencesResult.Effect -> oldState
        }
    }
}
