/*
 * Runs the driver-info RPC on ioDispatcher and wraps it as an Rx Single. It turns a successful
 * reply into Eligible with the dispatch phone number, and an HTTP 403 into NotEligible.
 */
package com.instacart.shopper.firstpartydelivery

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.FirstPartyDeliveryDriverInfoServiceApi
import instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class FirstPartyDeliveryRepositoryImpl(
    private val service: FirstPartyDeliveryDriverInfoServiceApi,
    private val ioDispatcher: CoroutineDispatcher
) : FirstPartyDeliveryRepository {

    override fun fetchContactDispatchInfo(shopperId: Long): Single<ContactDispatchInfo> =
        rxSingle<ContactDispatchInfo>(ioDispatcher) {
            val response = service.GetFirstPartyDeliveryDriverInfo(
                GetFirstPartyDeliveryDriverInfoRequest(shopper_id = shopperId)
            )
            // Every successful reply counts as Eligible, whatever phone number it carries.
            ContactDispatchInfo.Eligible(dispatchPhoneNumber = response.dispatch_phone_number)
        }.onErrorResumeNext {
            // A 403 means the shopper is not eligible to contact dispatch
            if (it is RpcException && it.httpCode == 403) {
                // onErrorResumeNext sits before retryExponential, so a 403 becomes a normal
                // NotEligible value and is never retried.
                Single.just(ContactDispatchInfo.NotEligible)
            } else {
                // Every other error goes on to retryExponential(3), which resubscribes and so
                // repeats the RPC call.
                Single.error(it)
            }
        }.retryExponential(3)
}
