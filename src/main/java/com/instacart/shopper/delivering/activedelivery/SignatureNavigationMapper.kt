/*
 * Maps a view state to a navigation result toward the signature screen for the current batch and
 * delivery.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.signature.SignatureRoute
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.functions.Function

class SignatureNavigationMapper(private val vm: ActiveDeliveryVM) : Function<ActiveDeliveryState, Result> {
    override fun apply(state: ActiveDeliveryState): Result {
        // The route takes its batch and delivery ids from the view model and always names the
        // Delivery screen.
        return Result.Navigate(
            SignatureRoute(
                batchId = vm.batchId.value,
                deliveryId = vm.deliveryId,
                screen = OmegaState.Screen.Delivery
            )
        )
    }
}
