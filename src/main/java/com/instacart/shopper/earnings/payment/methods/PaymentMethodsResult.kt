/*
 * Declares the outcomes, each an MviResult, that the payment methods screen's logic can report;
 * several mirror an event of the same name, and being sealed lets a when over them be exhaustive.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.earnings.payment.methods.data.ScreenDetails
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class PaymentMethodsResult : MviResult() {
    class Loading : PaymentMethodsResult()
    /**
     * The throwable may be null, so an Error can carry no cause.
     */
    data class Error(val throwable: Throwable?, val forceClose: Boolean) : PaymentMethodsResult()
    data class ScreenLoadResult(val details: ScreenDetails) : PaymentMethodsResult()
    data class ShowSheet(val sheet: SheetDelegate?) : PaymentMethodsResult()
    data class Toast(val toastSpec: ToastEffectSpec?) : PaymentMethodsResult()
    data class RemovePaymentMethod(val methodId: String) : PaymentMethodsResult()
    class DismissError : PaymentMethodsResult()
    class ForceCloseRequest() : PaymentMethodsResult()
    /**
     * newState is a Checkbox spec here, not the Boolean that ToggleUpdated carries.
     */
    data class ToggleResult(val methodId: String, val newState: SelectionRowSpec.Checkbox) : PaymentMethodsResult()
    data class EmitEffect(val effect: PaymentMethodsEffect.Navigate) : PaymentMethodsResult()
}
