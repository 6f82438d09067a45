package com.instacart.shopper.order.issues

import io.reactivex.rxjava3.core.Single

/**
 * Both calls unwrap data. A null data field fails the Single with NullPointerException.
 */
class OrderIssuesApiImpl (
    private val endpoint: ShopperOrderIssuesEndpoint
) {
    fun getOrderIssues(): Single<OrderIssuesResponse> = endpoint.getOrderIssues()
        .map { it.data!! }

    fun submitReport(orderId: String, request: SubmitOrderIssueReportRequest): Single<ReportSubmitResult> {
        return endpoint.submitReport(orderId, request)
            .map { it.data!! }
    }

}
