/*
 * Renders the chat composer as an input with a camera button on the left and a send button on the
 * right. Typed text lives in remembered local state, and each edit is also reported as a
 * TextInputEvent. Sending emits SendMessageEvent with the current text and then empties the field.
 * The camera button hides the keyboard and clears focus before emitting ImageUploadClick. The view
 * state can overwrite the field through its textEffect.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.shopper.communication.chat.ChatEvent
import com.instacart.shopper.communication.chat.ISChatViewState
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ids.shopper.iconslot.ClickableIcon

@Composable
fun ChatInput(
    viewState: ISChatViewState,
    eventConsumer: (event: ChatEvent) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembering the value keeps it across recompositions, and the field starts empty.
    val textField = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Only a zero-length string counts as empty, so a single space enables the send button and
    // gives it the primary tint.
    val isEmpty = textField.value.annotatedString.text.isEmpty()
    val icon = ClickableIcon(
        icon = Icons.Camera,
        enabled = true,
        tint = null,
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            eventConsumer.invoke(ChatEvent.ImageUploadClick())
        }
    )
    val sendIcon = ClickableIcon(
        icon = Icons.Send,
        enabled = !isEmpty,
        tint = if (!isEmpty) ColorSpec.BrandPrimaryRegular.value() else ColorSpec.SystemGrayscale20.value(),
        onClick = {
            eventConsumer.invoke(
                ChatEvent.SendMessageEvent(textField.value.annotatedString.text)
            )
            textField.value = TextFieldValue("")
        }
    )
    Input(
        spec = InputSpec(
            value = textField.value,
            onValueChange = {
                textField.value = it
                eventConsumer.invoke(ChatEvent.TextInputEvent(it.annotatedString.text))
            },
            size = InputSize.Standard,
            hint = ResourceText(R.string.comm_input_hint),
            leadingIcon = icon,
            trailingIcon = sendIcon,
        ),
        modifier = Modifier.padding(),
    )

    // Keyed on uuid rather than text, so a new effect with an unchanged textValue is still
    // applied. It also runs on first composition, replacing the empty initial value.
    LaunchedEffect(viewState.textEffect.uuid) {
        textField.value = viewState.textEffect.textValue
    }
}
