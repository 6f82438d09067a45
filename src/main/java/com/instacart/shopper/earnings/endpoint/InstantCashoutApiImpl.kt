package com.instacart.shopper.earnings.endpoint

import com.instacart.shopper.earnings.endpoint.models.ISInstantCashoutPayoutDetails
import com.instacart.shopper.earnings.endpoint.retrofit.InstantCashoutEndpoint
import com.instacart.shopper.network.ISResultData

/**
 * Reaches the instant cashout endpoint; the cashout screen calls it directly and unwraps the
 * payout details with [getPayoutDetailsForInstantCashoutMapper].
 */
class InstantCashoutApiImpl(
    @JvmField val endpoint: InstantCashoutEndpoint
) {
    companion object {
        /** A response without data fails the load, so the screen shows its error. */
        fun getPayoutDetailsForInstantCashoutMapper(
            response: ISResultData<ISInstantCashoutPayoutDetails>
        ): ISInstantCashoutPayoutDetails =
            response.data ?: throw IllegalStateException("Payout details response has no data")
    }
}
