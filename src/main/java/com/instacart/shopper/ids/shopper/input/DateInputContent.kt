/*
 * Renders a scrollable column holding one date field whose text lives in state rather than in the
 * composable. Each edit is passed through DateTransformation's filter and sent out as an
 * InputChange event. The stored text is unformatted before it goes back into the field, and the
 * same transformation then formats it on screen. Tapping the column hides the soft keyboard, and a
 * non-null errorMessage puts the field into an error state.
 */
package com.instacart.shopper.ids.shopper.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.shopper.ids.compose.date.DateTransformation

@Composable
internal fun DateInputContent(eventConsumer: (DateInputEvent) -> Unit, state: DateInputState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val dateTransformation = DateTransformation()
    // The callback is only rebuilt when eventConsumer or dateTransformation differs from the
    // previous composition.
    val onDateChange: (TextFieldValue) -> Unit = remember(eventConsumer, dateTransformation) {
        {
            // The formatted text replaces the raw text, while copy keeps the field's selection and
            // composition range.
            eventConsumer(
                DateInputEvent.InputChange(
                    it.copy(
                        annotatedString = dateTransformation
                            .filter(it.annotatedString).text,
                    )
                )
            )
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .clickable {
                // The controller can be null where no software keyboard controller is provided, so
                // hiding is skipped then.
                keyboardController?.hide()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Input(
            InputSpec(
                value = state.date.copy(
                    text = DateTransformation.unformat(state.date.annotatedString.text)
                ),
                onValueChange = onDateChange,
                placeholderText = ResourceText(state.inputHintRes),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.NumberPassword
                ),
                leadingIcon = Icons.Date,
                visualTransformation = dateTransformation,
                enabled = true,
                validity = if (state.errorMessage != null) {
                    // errorMessage is a resource reference, resolved through ResourceText.
                    Validity.Error(ResourceText(state.errorMessage))
                } else {
                    Validity.Valid
                },
            ),
            modifier = Modifier
                .testTag("test")
        )
    }
}
