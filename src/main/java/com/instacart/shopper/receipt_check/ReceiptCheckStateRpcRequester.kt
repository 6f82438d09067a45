/*
 * Fetches receipt-check screen details for the Omega state layer. getStateRpcResponse builds a
 * GetScreenDetailsRequest from the receipt-check meta. It calls the service inside an Rx Single
 * that runs on ioDispatcher once subscribed. The response's ProtoAdapter is exposed as adapter.
 */
package com.instacart.shopper.receipt_check

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class ReceiptCheckStateRpcRequester(
    val ioDispatcher: CoroutineDispatcher,
    val receiptCheckServiceApi: ReceiptCheckScreenDetailsServiceApi
): OmegaStateRpcRequester<GetScreenDetailsResponse>{

    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // The meta must be a MetaReceiptCheck. Any other type throws here, and rxSingle
            // delivers that as the Single's error.
            val receiptCheckMeta = meta as OmegaStateReceiptCheck.MetaReceiptCheck

            val rpcRequest = GetScreenDetailsRequest(
                batch_id = receiptCheckMeta.batchId(),
                order_delivery_ids = receiptCheckMeta.orderDeliveryIds,
                ordered_work_unit_ids = receiptCheckMeta.workUnitIds ?: emptyList()
            )

            receiptCheckServiceApi.GetScreenDetails(rpcRequest)
        }.retryExponential(1)
    }
}
