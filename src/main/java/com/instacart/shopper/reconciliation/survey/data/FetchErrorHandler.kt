package com.instacart.shopper.reconciliation.survey.data

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Moves the omega state on to the next step when the survey can't be loaded.
 *
 * @param useCase Use case that provides [FetchReconciliationSurveyUseCase.omega] dependency
 */
internal class FetchErrorHandler(
    private val useCase: FetchReconciliationSurveyUseCase,
) : Function<Throwable, Observable<ReconciliationSurveyResult>> {
    /**
     * Any fetch failure, including missing data or no issues, advances omega to the next state.
     * The stream then completes without emitting a result.
     */
    override fun apply(throwable: Throwable): Observable<ReconciliationSurveyResult> {
        useCase.omega.move(OmegaState.MoveType.NEXT)
        return Observable.empty()
    }
}
