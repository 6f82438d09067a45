/*
 * Declares the closed set of inputs the payment methods screen can raise, each an MviEvent; being
 * sealed, a when over them can be checked as exhaustive.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class PaymentMethodsEvent : MviEvent() {
    /**
     * silentReload defaults to false, so ScreenLoad() with no argument asks for a normal load.
     */
    data class ScreenLoad(val silentReload: Boolean = false) : PaymentMethodsEvent()
    data class ShowSheet(val sheet: SheetDelegate?) : PaymentMethodsEvent()
    class DismissError : PaymentMethodsEvent()
    class ForceCloseRequest() : PaymentMethodsEvent()
    class UpdateDebitCardResultsReady : PaymentMethodsEvent()
    data class RemoveMethod(val methodId: String) : PaymentMethodsEvent()
    data class ToggleUpdated(val methodId: String, val newState: Boolean) : PaymentMethodsEvent()
    data class OpenDeepLink(val route: Route.DeepLink) : PaymentMethodsEvent()
}
