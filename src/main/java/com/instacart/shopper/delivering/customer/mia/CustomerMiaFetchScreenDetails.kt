package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.toClientModel
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the delivery screen's details into the client's delivery model.
 */
object CustomerMiaFetchScreenDetails : Function<GetScreenDetailsResponse, DeliveringOrderDelivery> {
    override fun apply(response: GetScreenDetailsResponse): DeliveringOrderDelivery = response.toClientModel()
}
