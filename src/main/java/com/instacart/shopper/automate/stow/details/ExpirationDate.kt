/*
 * Holds the expiration-date text field state and an optional error string resource.
 */
package com.instacart.shopper.automate.stow.details

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue

data class ExpirationDate(
    val date: TextFieldValue,
    @StringRes val errorMessageRes: Int?,
)
