/*
 * Two composables build single-line form inputs on the design-system input pieces, each driven by
 * a FormField whose value seeds the text and whose error picks the validity state. Each keeps its
 * own TextFieldValue state: every edit updates that state first and then passes only the plain
 * string to onValueChange, so callers never handle the cursor or selection. FormInputField adds an
 * optional drawable leading icon, password masking with a visibility toggle, keyboard hiding on
 * Done, and scrolling into view on focus. BaseFormInputField lays out a clickable leading text
 * label, the text field and an optional clickable trailing icon in the input's content slot.
 */
package com.instacart.shopper.login.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.internal.ContentSlotToIconSlot
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.inputs.BaseInput
import com.instacart.design.compose.molecules.inputs.BaseInputTextField
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.StandardInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.icon.R
import com.instacart.shopper.ids.shopper.image.ResourceImage

import kotlinx.coroutines.launch

/**
 * Renders a design-system Input for one FormField; a leadingIcon of 0 means no leading icon, and a
 * Password keyboard type turns on masking and the toggle icon.
 */
@Composable
fun FormInputField(
    field: FormField,
    placeholder: TextSpec,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int = 0,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    imeAction: ImeAction = ImeAction.Next,
    onDoneClick: () -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // Remembered without keys, so field.value is read only on first composition; a later change to
    // field.value does not replace text the user has typed.
    var textValue by remember {
        mutableStateOf(TextFieldValue(field.value))
    }
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The same requester is attached by the modifier below and used in the focus handler, so both
    // must refer to this one remembered instance.
    val bringIntoViewRequester = remember {
        BringIntoViewRequester()
    }
    // bringIntoView suspends, so the focus callback needs a coroutine scope tied to this
    // composable's lifetime.
    val scope = rememberCoroutineScope()
    // Starts false so a password field opens masked; the flag lives only in this composable and is
    // lost when it leaves the composition.
    var isPasswordVisible by remember {
        mutableStateOf(false)
    }
    Input(
        spec = InputSpec(
            value = textValue,
            onValueChange = {
                textValue = it
                onValueChange(it.annotatedString.text)
            },
            size = InputSize.Standard,
            placeholderText = placeholder,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onDoneClick()
                }
            ),
            visualTransformation = if (keyboardType == KeyboardType.Password && !isPasswordVisible) {
                // For example, with KeyboardType.Password and the flag false the text is masked;
                // after one tap on the trailing icon the flag is true and
                // VisualTransformation.None shows the plain text.
                PasswordVisualTransformation()
            } else VisualTransformation.None,
            validity = field.error?.let {
                // Any non-null error shows the error state with its message; a null error gives
                // Validity.Valid.
                Validity.Error(it.toTextSpec())
            } ?: Validity.Valid,
            leadingIcon = if (leadingIcon == 0) null else ContentSlotToIconSlot(
                ResourceImage(
                    resId = leadingIcon,
                )
            ),
            // Password fields get a toggle that shows or hides the entered text.
            trailingIcon = if (keyboardType == KeyboardType.Password) {
                // The icon follows the flag: ds_security_hide while masked, ds_security_view while
                // the text is shown.
                ContentSlotToIconSlot(
                    ResourceImage(
                        resId = if (isPasswordVisible) R.drawable.ds_security_view else R.drawable.ds_security_hide,
                        onClick = {
                            isPasswordVisible = !isPasswordVisible
                        }
                    )
                )
            } else null,
            singleLine = true,
        ),
        modifier = modifier
            .testTag(placeholder.stringValue())
            .bringIntoViewRequester(bringIntoViewRequester)
            // Scroll the field into view when it gains focus.
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // Each focus event that reports focus launches a new scroll request in the
                    // remembered scope.
                    scope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
    )
}

/**
 * Builds the input from lower-level parts instead of Input, with a 52dp clickable text label where
 * the leading icon would be; unlike FormInputField, Done only calls onDoneClick and does not hide
 * the keyboard.
 */
@Composable
fun BaseFormInputField(
    field: FormField,
    placeholder: TextSpec,
    leadingIconText: String,
    modifier: Modifier = Modifier,
    @DrawableRes trailingIcon: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    imeAction: ImeAction = ImeAction.Next,
    onLeadingIconClick: () -> Unit = {},
    onTrailingIconClick: () -> Unit = {},
    onDoneClick: () -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // Seeded once from field.value in the same way as FormInputField, so later changes to
    // field.value do not reset it.
    var textValue by remember {
        mutableStateOf(TextFieldValue(field.value))
    }
    // Remembered so BaseInput receives the same interaction source on every recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The color passed to the content lambda is forwarded as the text field's text color, so the
    // typed text follows the input's state colors.
    BaseInput(
        inputSize = InputSize.Standard,
        modifier = modifier,
        validity = field.error?.let {
            Validity.Error(it.toTextSpec())
        } ?: Validity.Valid,
        source = interactionSource,
    ) { color, _ ->
        Text(
            text = leadingIconText,
            modifier = Modifier
                .clip(RoundedCornerShape(30.dp))
                .clickable {
                    // The rounded clip comes before clickable, so the click ripple is drawn inside
                    // the rounded shape.
                    onLeadingIconClick()
                }
                .align(Alignment.CenterVertically)
                .width(52.dp)
                .padding(5.dp),
            style = TextStyleSpec.BodyEmphasized,
            textAlign = TextAlign.Center
        )
        // The test tag is the placeholder's string, so tests find this field by its placeholder
        // text, and two fields with the same placeholder get the same tag; the weight gives the
        // field the width left after the label and icon, and the -8dp offset moves it left toward
        // the label.
        BaseInputTextField(
            value = textValue,
            onValueChange = {
                textValue = it
                onValueChange(it.annotatedString.text)
            },
            textStyle = TextStyleSpec.BodyRegular,
            inputSize = InputSize.Standard,
            modifier = Modifier
                .testTag(placeholder.stringValue())
                .weight(1f, fill = true)
                .offset(x = (-8).dp),
            singleLine = true,
            textColor = color,
            placeholderSlot = StandardInputPlaceholderSlot(true, TextStyleSpec.BodyRegular, placeholder),
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDoneClick() }
            ),
        )
        // A null trailingIcon leaves out both the icon and its spacer.
        trailingIcon?.let {
            IconBox(
                icon = ContentSlotToIconSlot(
                    ResourceImage(
                        resId = it,
                        onClick = onTrailingIconClick
                    )
                ),
                size = IconSize.Small
            )
            // Adds 16dp of space after the trailing icon, only when that icon is shown.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
