/*
 * Contract a report flow implements: its type picks the labels, data loads reasons for a batch,
 * and submit sends the checked reason name and the description.
 */
package com.instacart.shopper.picking.reportissue

import io.reactivex.rxjava3.core.Single

interface ReportIssueUseCase : SelectReasonDelegate<SelectReasonInput, SelectReasonOutput> {
    val type: ReportIssueType

    fun data(batchId: Long): Single<List<ReportIssueRow>>

    fun submit(
        batchId: Long,
        deliveryId: Long?,
        reason: String,
        description: String?
    ): Single<ReportIssueSubmitResult>
}
