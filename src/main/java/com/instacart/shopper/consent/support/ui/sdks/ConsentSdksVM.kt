/*
 * Runs the consent SDK screen as an MVI pipeline. A ScreenLoad event fetches category data, maps
 * each category into a Section with one Row per SDK, and emits a ScreenLoad result. A DismissError
 * event emits an Error result with no throwable. updateStateWithResult folds each result into
 * UiState and clears isLoading in both cases. Events sent through the transformer, and the error
 * screen's dismiss action, re-enter this pipeline through processInput.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.consent.support.impl.R
import com.instacart.shopper.consent.support.ui.GetConsentCategorySdksDataImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class ConsentSdksVM(
    factory: ConsentSdksTransformer.Factory,
    val getConsentCategorySdksData: GetConsentCategorySdksDataImpl
) : MviVM<ConsentSdksEvent, ConsentSdksResult, ConsentSdksState, MviEffect>(
    ConsentSdksState()
) {

    /**
     * Built during construction with processInput as its callback, so events it raises reach
     * eventToResults.
     */
    val transformer: ConsentSdksTransformer = factory.create(::processInput)

    /**
     * Wraps a thrown error as an Error result, which updateStateWithResult turns into an error
     * spec.
     */
    override fun errorResult(error: Throwable): ConsentSdksResult = ConsentSdksResult.Error(error)

    override fun updateStateWithResult(state: ConsentSdksState, result: ConsentSdksResult): ConsentSdksState {
        return with(result) {
            // Both branches keep the rest of uiState. An Error with a null throwable, as
            // DismissError sends, sets errorContentSpec to null and leaves content untouched. The
            // spec's action sends DismissError.
            when (this) {
                is ConsentSdksResult.ScreenLoad -> state.copy(uiState = state.uiState.copy(
                    isLoading = false,
                    content = content
                ))
                is ConsentSdksResult.Error -> state.copy(uiState = state.uiState.copy(
                    isLoading = false,
                    errorContentSpec = throwable?.toErrorSpec { processInput(ConsentSdksEvent.DismissError) }
                ))
            }
        }
    }

    override fun eventToResults(events: Observable<ConsentSdksEvent>): Observable<ConsentSdksResult> {
        val mergeArray = Observable.mergeArray(
            // Screen load
            events.ofType(ConsentSdksEvent.ScreenLoad::class.java).switchMap {
                // Because of switchMap, a new ScreenLoad disposes of a fetch that is still
                // running, so only the latest load emits.
                getConsentCategorySdksData.invoke()
                    .toObservable()
                    .map { data ->
                        val screenTitle = ResourceText(R.string.consent_sdks_screen_title)
                        // Keeps input order. For example, categories with three and one SDKs give
                        // two Sections with three and one Rows.
                        val sections = data.map { categorySdksData ->
                            Section(
                                title = categorySdksData.title,
                                description = categorySdksData.description,
                                rows = categorySdksData.sdks.map {
                                    Section.Row(
                                        title = it.title,
                                        description = it.description
                                    )
                                }.toCollection(ArrayList())
                            )
                        }.toCollection(ArrayList())

                        val uiStateContent = UiState.Content(
                            title = screenTitle,
                            sections = sections
                        )
                        ConsentSdksResult.ScreenLoad(
                            content = uiStateContent
                        )
                    }
            },

            // Dismiss error
            events.ofType(ConsentSdksEvent.DismissError::class.java)
                .map { ConsentSdksResult.Error(null) }
        )

        return mergeArray
    }
}
