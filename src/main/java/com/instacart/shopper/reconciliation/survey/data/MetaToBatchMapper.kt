package com.instacart.shopper.reconciliation.survey.data

import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the batch of a [MetaReconciliationSurveyV2] and maps it to the survey results.
 *
 * @param useCase Use case that provides the [FetchReconciliationSurveyUseCase.batchApi] dependency
 */
internal class MetaToBatchMapper(
    private val useCase: FetchReconciliationSurveyUseCase
) : Function<MetaReconciliationSurveyV2, Observable<ReconciliationSurveyResult>> {
    override fun apply(
        meta: MetaReconciliationSurveyV2
    ): Observable<ReconciliationSurveyResult> {
        // The batch is fetched once for this meta. Its result is flattened into an Observable so
        // the next mapper can emit one or two survey results.
        return useCase.batchApi.batchOnce(meta.batchId(), true).flatMapObservable(
            BatchToSurveyMapper(useCase, meta)
        )
    }
}
