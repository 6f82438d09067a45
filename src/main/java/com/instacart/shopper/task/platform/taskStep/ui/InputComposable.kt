/*
 * Renders a task-step input made of a header row labelled with the quantity-found string, followed
 * by a large text field. The field's text lives in local Compose state; each edit updates that
 * state and then sends the caller's InputUpdate, rebuilt with the new text, to eventConsumer. A
 * non-null warningMessage puts the field in an error state showing that message, and the input
 * type picks the keyboard. A preview at the end renders it with sample values.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.inputs.LargeInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.input.InputWithEndText
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.task.platform.taskStep.DataUpdate
import com.instacart.shopper.task.platform.taskStep.InputBoxDataType
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

@Composable
internal fun InputComposable(
    type: InputBoxDataType,
    placeholder: String?,
    inputEndTextSpec: TextSpec?,
    dataUpdate: DataUpdate.InputUpdate,
    warningMessage: String?,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    DsRow(RowBuilder(TextStyleSpec.Subtitle, TextStyleSpec.BodyRegular).apply {
        leading(
            RowBuilder.Label(
                text = ResourceText(R.string.quantity_found),
                style = TextStyleSpec.Subtitle
            )
        )
    }.build(""))
    // Starts empty rather than from dataUpdate's text, and since remember has no keys, a new
    // dataUpdate does not reset what the user has typed.
    val text: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) }
    // With a null placeholder no slot is built, so the field shows no placeholder.
    val placeholderSlot = placeholder?.let {
        LargeInputPlaceholderSlot(
            ValueText(it),
            TextStyleSpec.BodyEmphasized,
            true
        )
    }
    InputWithEndText(
        singleLine = false,
        value = text.value,
        onValueChange = remember(eventConsumer, dataUpdate) {
            {
                // The field displays text.value, so this assignment is what makes the keystroke
                // appear. The lambda is remembered against eventConsumer and dataUpdate, so it is
                // rebuilt with the latest ids whenever either changes.
                text.value = it
                // Forward the typed text with the rest of the update unchanged
                val newDataUpdate = DataUpdate.InputUpdate(
                    dataUpdate.taskActionId,
                    dataUpdate.actionResultId,
                    it.annotatedString.text,
                    dataUpdate.elementValidationRulesData,
                    dataUpdate.formValidationRulesData
                )
                // Each edit sends the whole current text rather than a change, so typing 1 then 2
                // sends "1" and then "12".
                eventConsumer(TaskStepEvent.InputUpdate(newDataUpdate))
            }
        },
        size = InputSize.Large,
        placeholderSlot = placeholderSlot,
        textStyle = TextStyleSpec.BodyEmphasized,
        autoFocusKeyboard = true,
        validity = warningMessage?.let { message: String ->
            Validity.Error(ValueText(message))
        } ?: Validity.Valid,
        modifier = Modifier.padding(bottom = Keyline),
        endText = inputEndTextSpec,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false, keyboardType = when (type) {
                // Only the Int type gets a number keyboard; all other types use a text keyboard.
                InputBoxDataType.Int -> KeyboardType.Number
                else -> KeyboardType.Text
            },
            imeAction = ImeAction.Done
        ),
    )
}

/**
 * Uses the Int type with no warning and a consumer that ignores events, so typing in the preview
 * updates only the local text.
 */
@Preview
@Composable
private fun InputComposablePreview() {
    PreviewThemeShopper {
        InputComposable(
            type = InputBoxDataType.Int,
            placeholder = "Placeholder text",
            inputEndTextSpec = ValueText("end text"),
            dataUpdate = DataUpdate.InputUpdate(
                0L,
                0L,
                "userInput",
                emptyList(),
                emptyList()
            ),
            eventConsumer = {},
            warningMessage = null,
        )
    }
}
