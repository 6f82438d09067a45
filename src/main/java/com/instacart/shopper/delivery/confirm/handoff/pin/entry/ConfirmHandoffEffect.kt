/*
 * One-shot effects the view model sends to the activity: PIN success, or a Route to open.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ConfirmHandoffEffect: MviEffect() {
    class OnPinEnteredSuccess: ConfirmHandoffEffect()
    data class Navigate(val route: Route): ConfirmHandoffEffect()
}
