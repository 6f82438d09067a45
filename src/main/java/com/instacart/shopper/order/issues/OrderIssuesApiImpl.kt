/*
 * Calls the order-issues endpoint and unwraps each response's data field; submitReport turns the
 * report fields into request bodies for a multipart upload with an optional image.
 */
package com.instacart.shopper.order.issues

import com.instacart.shopper.network.toRequestBody
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

class OrderIssuesApiImpl (
    private val endpoint: ShopperOrderIssuesEndpoint
) {
    /**
     * A null data field makes !! throw inside map, so the Single emits an error.
     */
    fun getOrderIssues(): Single<OrderIssuesResponse> = endpoint.getOrderIssues()
        .map { it.data!! }

    fun submitReport(reportData: ReportData, image: MultipartBody.Part?): Single<ReportSubmitResult> {
        return endpoint.submitReport(
            reportData.orderDeliveryID.toString().toRequestBody(),
            reportData.categorySlug.toRequestBody(),
            reportData.description.toRequestBody(),
            image
        )
            .map { it.data!! }
    }

}
