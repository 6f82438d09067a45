/*
 * Tells the selfie check service that a report was received. It wraps the service call in an
 * RxJava Completable that runs on the supplied IO dispatcher.
 */
package com.instacart.shopper.selfie_checks.dynamic.api

import instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckReceivedRequest
import instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckServiceApi

import com.instacart.shopper.api.ext.retryExponential

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class DynamicSelfieAcknowledgementProtoImpl(
    private val selfieCheckServiceApi: SelfieCheckServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Nothing is sent until the Completable is subscribed. Each resubscription, such as one made
     * by retryExponential(3), builds the request again and calls the service again.
     */
    fun postSelfieCheckReceived(reportId: String) = rxCompletable(ioCoroutineDispatcher) {
        val selfieCheckReceivedRequest = SelfieCheckReceivedRequest(report_id = reportId)
        selfieCheckServiceApi.SelfieCheckReceived(selfieCheckReceivedRequest)
    }.retryExponential(3)

}
