/*
 * Renders the email step of login as a Compose input field and a continue button, plus two
 * previews. The typed text is held in local remembered state, while validity and loading come from
 * LoginEmailState. Pressing the button passes the current text to eventConsumer as a CtaClicked
 * event, and the state the caller passes back decides the error display and whether the button is
 * enabled.
 */
package com.instacart.shopper.login.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.shopper.login.email.impl.R

@Preview(showBackground = true)
@Composable
fun EnterEmailPreview() {
    PreviewThemeShopper {
        Column {
            EnterEmailView(LoginEmailState(), { })
        }
    }
}

/**
 * Shows the same view with an error validity so the input's error styling can be checked.
 */
@Preview(showBackground = true)
@Composable
fun EnterEmailPreviewError() {
    PreviewThemeShopper {
        Column {
            EnterEmailView(LoginEmailState(emailValidity = Validity.Error("Please enter a valid email".toTextSpec())), { })
        }
    }
}

@Composable
fun EnterEmailView(
        state: LoginEmailState,
        eventConsumer: (LoginEmailEvent) -> Unit) {
    // state.email only seeds the field on first composition; remember has no key, so later changes
    // to state.email do not replace text already typed.
    val emailTextValue = remember { mutableStateOf(TextFieldValue(state.email)) }

    Column {
        // Keystrokes update only the local value and send no event, so validation shows only what
        // state.emailValidity holds.
        Input(
                InputSpec(
                        value = emailTextValue.value,
                        onValueChange = { emailTextValue.value = it },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        placeholderText = ResourceText(R.string.enter_email_input_box_hint),
                        validity = state.emailValidity,
                ),
                modifier = Modifier.padding(top = 16.dp)
        )

        // Disabled while state.isLoading is true, so no further CtaClicked is sent until loading
        // ends.
        PrimaryButton(
                text = ResourceText(R.string.enter_email_continue_text),
                onClick = {
                    eventConsumer(LoginEmailEvent.CtaClicked(emailTextValue.value.annotatedString.text))
                },
                modifier = Modifier.padding(top = 16.dp),
                enabled = !state.isLoading
        )
    }
}
