/*
 * Pairs the store-name and details text fields with their UIState; all defaults are empty.
 */
package com.instacart.shopper.returns.not_accepted_reason

import androidx.compose.ui.text.input.TextFieldValue

data class ViewState(
    val storeName: TextFieldValue = TextFieldValue(),
    val details: TextFieldValue = TextFieldValue(),
    val uiState: UIState = UIState(),
)
