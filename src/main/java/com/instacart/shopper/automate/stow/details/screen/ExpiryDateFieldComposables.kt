/*
 * Supplies a preview lambda that renders ExpiryDateField with no entered text, a null error
 * resource and an event consumer that discards every event.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.details.ExpirationDate

internal val expiryDateFieldPreview: @Composable () -> Unit = {
    ExpiryDateField(
        eventConsumer = {},
        date = ExpirationDate(
            date = TextFieldValue(""),
            errorMessageRes = null,
        ),
    )
}
