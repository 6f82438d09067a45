package com.instacart.shopper.communication.chat

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID

/**
 * Wraps a text value for the text field together with a random [uuid], so that two wrappers
 * holding the same [textValue] are still distinct.
 */
data class TextEffectWrapper(
    val textValue: TextFieldValue = TextFieldValue(""),
    val uuid: String = UUID.randomUUID().toString()
)
