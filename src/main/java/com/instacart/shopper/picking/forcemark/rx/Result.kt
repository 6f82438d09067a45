/*
 * Sealed set of results that ForceMarkRxVM builds from events. updateStateWithResult reduces each
 * one into State, and only BarcodeSubmit also becomes an effect.
 */
package com.instacart.shopper.picking.forcemark.rx

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
    data class BarcodeInput(val input: TextFieldValue) : Result()
    /**
     * A plain class without data equality, so two submits never compare equal.
     */
    class BarcodeSubmit : Result()
    data class InputError(val error: String) : Result()
    data class ScreenLoad(val orderItem: ISOrderItem) : Result()
    data class Error(val error: Throwable) : Result()
    class RemoveAlert : Result()
}
