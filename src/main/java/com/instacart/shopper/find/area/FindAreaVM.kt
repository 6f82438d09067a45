package com.instacart.shopper.find.area

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable

/**
 * Starts from a default FindAreaState; results from eventToResults are folded into the state by
 * updateStateWithResult, and no effects are ever emitted.
 */
class FindAreaVM(omega: OmegaStateTransitioner, transformer: FindAreaTransformer) :
    MviVM<FindAreaEvent, FindAreaResult, FindAreaState, FindAreaEffect>(FindAreaState()) {

    val omega = omega
    val transformer = transformer

    /**
     * Each event type becomes its own stream, and the streams are merged into one. ScreenLoad uses
     * switchMap, so a repeated load drops the pending RPC subscription. The built state gets
     * processInput as its button callback, so the screen feeds events back into this view model.
     * NextClicked only runs the omega move and then completes with no result.
     */
    override fun eventToResults(events: Observable<FindAreaEvent>): Observable<FindAreaResult> {
        return Observable.merge(
            events.ofType(FindAreaEvent.ScreenLoad::class.java).switchMap { loadAction ->
                omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    .map { response ->
                        FindAreaResult.ScreenLoad(
                            transformer.transform(
                                title = response.title,
                                image = response.image_url,
                                description = response.description,
                                buttonTitle = response.button_text,
                                onButtonClick = this::processInput
                            )
                        )
                    }
            },
            events.ofType(FindAreaEvent.DismissError::class.java).map { dismissAction ->
                FindAreaResult.Error(null)
            },
            events.ofType(FindAreaEvent.NextClicked::class.java).switchMap { clickAction ->
                omega
                    .move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<FindAreaResult>())
            }
        )
    }

    /**
     * A thrown error becomes an Error result, so it goes through the same reducer branch as a
     * dismissal.
     */
    override fun errorResult(throwable: Throwable): FindAreaResult {
        return FindAreaResult.Error(
            throwable = throwable
        )
    }

    override fun updateStateWithResult(
        previousState: FindAreaState,
        result: FindAreaResult
    ): FindAreaState {
        return when (result) {
            is FindAreaResult.ScreenLoad -> {
                // A loaded screen replaces the whole previous state with the transformer's output
                // rather than merging into it.
                result.state
            }

            is FindAreaResult.Error -> {
                // A null throwable (from DismissError) gives a null errorContentSpec, which clears
                // the error. Otherwise, the spec's primary action dispatches DismissError.
                // isLoading is reset in both cases.
                previousState.copy(
                    isLoading = false,
                    errorContentSpec = result.throwable?.toErrorSpec(
                        onPrimaryAction = { processInput(FindAreaEvent.DismissError()) }
                    ),
                )
            }
        }
    }

    override fun resultsToEffects(results: Observable<FindAreaResult>): Observable<FindAreaEffect> {
        // never() emits no effects and never completes.
        return Observable.never()
    }
}
