/*
 * A no-op report-issue use case of type NONE: it offers no rows, and every submit finishes at once
 * with a Finish result, whatever the arguments.
 */
package com.instacart.shopper.picking.reportissue

import io.reactivex.rxjava3.core.Single

object DefaultReportIssueUseCase : ReportIssueUseCase {

    override val type: ReportIssueType
        get() = ReportIssueType.NONE

    override fun data(batchId: Long): Single<List<ReportIssueRow>> {
        return Single.just(emptyList())
    }

    override fun submit(
        batchId: Long,
        orderDeliveryId: Long?,
        reasonType: String,
        comment: String?
    ): Single<ReportIssueSubmitResult> = Single.just(ReportIssueSubmitResult.Finish())

}
