package com.instacart.shopper.reconciliation.survey.data

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.reconciliation.survey.internal.logger

/**
 * Holds the omega transitioner and batch API shared by the survey fetch mappers and the error
 * handler.
 */
class FetchReconciliationSurveyUseCase(
    val omega: OmegaStateTransitioner,
    val batchApi: ISBatchRepoApi
) {

    /**
     * Logs at info level which kind of survey data is missing, tagged with the meta's batch and
     * delivery ids.
     */
    fun logMissingData(meta: MetaReconciliationSurveyV2, type: String) {
        logger().i(
            "Unable to show survey due to missing data",
            *LogAttributes.logValuesOfNotNull(
                "type" to type,
                "batch_id" to meta.batchId(),
                "delivery_id" to meta.orderDeliveryId(),
                null
            )
        )
    }
}
