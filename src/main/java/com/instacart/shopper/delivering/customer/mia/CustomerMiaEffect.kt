/*
 * Defines the one-off effects the customer delivery screen can emit: call, message, help center
 * navigation, and closing a sheet.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.dialog.ConfirmDialogViewState
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CustomerMiaEffect : MviEffect() {
    /**
     * A null dialog means the effect carries no confirmation dialog state.
     */
    data class Call(
        val deliveryId: Long,
        val confirmationDialog: ConfirmDialogViewState?
    ): CustomerMiaEffect()

    data class Message(
        val deliveryId: Long,
        val confirmationDialog: ConfirmDialogViewState?
    ): CustomerMiaEffect()

    data class Navigate(val route: Route.HelpCenter.Screen): CustomerMiaEffect()

    /**
     * A plain class, so two instances are never equal, unlike the data classes above.
     */
    class SheetGoBack: CustomerMiaEffect()
}
