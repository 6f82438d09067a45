/*
 * Immutable screen state that ForceMarkRxVM copies on each result. The no-argument constructor
 * gives the starting state: loading until the item arrives, empty input, and no error or alert.
 */
package com.instacart.shopper.picking.forcemark.rx

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.orderitem.ISOrderItem

data class State(
    val loading: Boolean,
    val errorMessage: String?,
    val inputtedCode: TextFieldValue,
    val orderItem: ISOrderItem?,
    val alertSpec: AlertSpec?
) {
    constructor() : this(
        loading = true,
        errorMessage = null,
        inputtedCode = TextFieldValue(),
        orderItem = null,
        alertSpec = null,
    )
}
