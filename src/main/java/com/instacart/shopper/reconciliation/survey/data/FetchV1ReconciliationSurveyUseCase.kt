/*
 * Reads the current reconciliation survey meta from the omega state, loads its batch, and checks
 * that the delivery and every issue's item can be found before emitting an Intermediary wrapped in
 * LCE results. Any check that fails logs and throws inside the map, so the Single fails instead of
 * emitting partial data. Errors that reach onErrorResumeNext move omega to NEXT and end the stream
 * without emitting anything, so the survey is skipped rather than shown.
 */
package com.instacart.shopper.reconciliation.survey.data

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.mvi.asLce
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Type.ISSUE_TYPE_NEW_ITEM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.reconciliation.survey.Intermediary
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyResult
import com.instacart.shopper.reconciliation.survey.internal.logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FetchV1ReconciliationSurveyUseCase(
    private val omega: OmegaStateTransitioner,
    private val batchApi: ISBatchRepoApi,
) {

    operator fun invoke(): Observable<ReconciliationSurveyResult> {
        // defer makes the omega read and batch fetch happen on each subscription, not when
        // invoke() is called.
        return Single.defer {
            // Only the first meta value is used; if the meta stream completes without one,
            // firstOrError fails and the survey is skipped.
            omega.meta<MetaReconciliationSurvey>()
                .firstOrError()
                .flatMap { meta ->
                    batchApi.batchOnce(meta.batchId(), true)
                        .map { batchOptional ->
                            // handle any errors due to missing data
                            val batch = batchOptional.value ?: handleMissingData(meta, "batch")
                            // A null delivery goes to handleMissingData, which throws, so the
                            // lines below always see a non-null delivery.
                            val orderDelivery = batch.getOrderDelivery(meta.orderDeliveryId())
                                ?: handleMissingData(meta, "delivery")
                            // An empty issue list counts as a failure: it is logged at info level
                            // rather than as an error, then thrown.
                            if (meta.issues.isEmpty()) {
                                logger().i(
                                    "Skipping survey due to lack of issue",
                                    *LogAttributes.logValuesOf(
                                        "batch_id" to meta.batchId(),
                                        "delivery_id" to meta.orderDeliveryId(),
                                    ),
                                )
                                error("No issues to render")
                            }
                            // The loop only validates; nothing is filtered or collected, and the
                            // first missing item aborts the whole survey.
                            for (i in meta.issues.indices) {
                                val issue = meta.issues[i]
                                if (issue.type == ISSUE_TYPE_NEW_ITEM) {
                                    // missing data might not be an error for new item issues
                                    // desired failure will be due to missing order item information
                                    issue.item ?: handleMissingData(meta, "issue_item")
                                } else {
                                    // The issue's own item id is used first and shopperOrderItemId
                                    // only as a fallback. For example, with item null and
                                    // shopperOrderItemId 42, the lookup searches for order item
                                    // 42.
                                    val itemId = issue.item?.id ?: issue.shopperOrderItemId
                                    // When itemId is null the comparison is never true, so the
                                    // lookup fails and order_item_id is left out of the log.
                                    orderDelivery.orderItems.find { itemId?.equals(it.id) == true }
                                        ?: handleMissingData(meta, "order_item", itemId)
                                }
                            }
                            // The unchanged batch, delivery and meta are passed on once every
                            // issue has been checked.
                            Intermediary(batch, orderDelivery, meta)
                        }
                }
        }
            .asLce(ReconciliationSurveyResult.Loading(), null) { data ->
                ReconciliationSurveyResult.IntermediaryResult(data)
            }
            .onErrorResumeNext {
                // if any failures occur, simply go next so the flow does not get stuck
                omega.move(OmegaState.MoveType.NEXT)
                // Completing empty after the move keeps the error from reaching subscribers.
                Observable.empty()
            }
    }

    private companion object {

        /**
         * Returns Nothing so it can sit on the right of ?: inside the map. It logs the missing
         * piece, adding order_item_id only when one is given, then throws IllegalStateException.
         */
        private fun handleMissingData(
            meta: MetaReconciliationSurvey,
            type: String,
            orderItemId: Long? = null,
        ): Nothing {
            logger().e(
                "Unable to show survey due to missing data",
                *LogAttributes.logValuesOfNotNull(
                    "type" to type,
                    "batch_id" to meta.batchId(),
                    "delivery_id" to meta.orderDeliveryId(),
                    orderItemId?.let { "order_item_id" to orderItemId },
                ),
            )
            error("Missing survey data")
        }
    }
}
