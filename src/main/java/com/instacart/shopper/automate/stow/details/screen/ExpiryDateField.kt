/*
 * Renders the expiration date input of the stow details screen and keeps no state of its own:
 * every edit and every icon tap goes up as a StowDetailsEvent. Typed input is run through
 * DateTransformation and sent up in formatted form. On the way back down that text is unformatted
 * to raw digits, so the same transformation, used as the visual transformation, formats it again
 * for display. When the ExpirationDate carries an error resource, the field is shown in its error
 * state with that string.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.shopper.automate.stow.details.ExpirationDate
import com.instacart.shopper.automate.stow.details.StowDetailsEvent
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.ids.compose.date.DateTransformation

@Composable
internal fun ExpiryDateField(
    eventConsumer: (StowDetailsEvent) -> Unit,
    date: ExpirationDate,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val transformation = DateTransformation()

        // Converts each edit into formatted text before emitting it, which is the form the
        // unformat call below expects to get back. The callback is kept across recompositions only
        // while both keys stay equal, because remember compares its keys with equals.
        val onValueChanged: (value: TextFieldValue) -> Unit = remember(eventConsumer, transformation) {
            { value ->
                val text = transformation.filter(value.annotatedString)
                // Only the text is replaced, so the selection and composition of the edit carry
                // over unchanged onto the formatted string.
                val formatted = value.copy(annotatedString = text.text)
                eventConsumer(
                    StowDetailsEvent.ExpirationDateChanged(
                        expiration = formatted
                    )
                )
            }
        }

        // A null errorMessageRes gives Valid, and any resource id gives Error showing that string
        // under the field.
        val error: Validity = date.errorMessageRes?.let {
            Validity.Error(
                ResourceText(it)
            )
        } ?: Validity.Valid

        val leadingIconSlot = object : IconSlot {
            @Composable
            override fun BoxScope.Content(tint: Color) {
                val onIconClick = remember(eventConsumer, date) {
                    {
                        // Sends the stored formatted text with the click, not the raw digits that
                        // the field holds as its value.
                        eventConsumer(StowDetailsEvent.DateInputClick(date.date.annotatedString.text))
                    }
                }
                Icon(
                    icon = Icons.Date,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = onIconClick)
                        .testTag("Date icon")
                )
            }
        }

        // The field holds the raw digits; the visual transformation adds the date formatting.
        val unformattedValue = date.date.copy(
            text = DateTransformation.unformat(date.date.annotatedString.text)
        )
        // NumberPassword brings up a digit keypad and autocorrect is off, which suits the
        // digits-only value that the visual transformation formats.
        val inputSpec = InputSpec(
            value = unformattedValue,
            onValueChange = onValueChanged,
            hint = ResourceText(R.string.stow_details_expiration_date),
            leadingIcon = leadingIconSlot,
            validity = error,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.NumberPassword,
            ),
            singleLine = true,
            visualTransformation = transformation
        )

        Input(
            spec = inputSpec,
            modifier = Modifier.testTag("test")
        )
    }
}

@Preview
@Composable
private fun ExpirationDatePreview() {
    PreviewThemeShopper {
        // Previews an empty field with no error message.
        ExpiryDateField(
            eventConsumer = {},
            date = ExpirationDate(date = TextFieldValue(), errorMessageRes = null)
        )
    }
}
