/*
 * Builds the body of a report sheet in Compose: a heading and subtitle, a multiline text area, a
 * submit button and a switch row for the shake setting. The text and the switch value are held in
 * state remembered inside the composable and seeded once from the initial parameters. Pressing the
 * button dismisses the keyboard and focus before handing the current text out. Flipping the switch
 * updates the local state first, which swaps the row's subtitle, then reports the new value.
 */
package com.instacart.shopper.whisk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.textFields.TextAreaTextField
import com.instacart.shopper.whisk.impl.R

@Composable
fun WhiskReportSheetContent(
    onReportClick: (text: String) -> Unit,
    onShakeToggle: (enabled: Boolean) -> Unit,
    initialText: String = "",
    initialShakeEnabled: Boolean = true,
) {
    // The text is held here rather than by the caller; initialText only seeds it on first
    // composition, so a later change to that argument does not reset what was typed.
    val textFieldState = rememberTextFieldState(initialText)
    // Remembered without keys, so a new initialShakeEnabled after first composition is ignored;
    // the caller learns of changes only through onShakeToggle.
    val isShakeEnabled = remember { mutableStateOf(initialShakeEnabled) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier
        .fillMaxWidth()
        .imePadding()
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = Keyline).semantics {
                // Marks the title as a heading for accessibility services.
                heading()
            },
            text = ResourceText(R.string.whisk_report_title),
            style = TextStyleSpec.Title
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier.padding(horizontal = Keyline),
            text = ResourceText(R.string.whisk_report_subtitle),
            style = TextStyleSpec.BodyRegular
        )
        Spacer(Modifier.height(16.dp))
        TextAreaTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline),
            state = textFieldState,
            label = ResourceText(R.string.whisk_report_input_placeholder),
            hint = ResourceText(R.string.whisk_report_input_hint),
        )
        Spacer(Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier.padding(horizontal = Keyline),
            text = ResourceText(R.string.whisk_report_button),
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onReportClick(textFieldState.text.toString())
            },
        )
        Spacer(Modifier.height(12.dp))
        SectionDivider()
        SelectionRow(
            spec = SelectionRowSpec.Switch {
                leading {
                    label = richLabel {
                        text = ResourceText(R.string.whisk_report_shake_title)
                    }
                    label2 = richLabel {
                        // Reading isShakeEnabled.value here makes this label recompose when the
                        // switch flips: on shows the enabled subtitle, off shows the plain one.
                        text = ResourceText(
                            if (isShakeEnabled.value)
                                R.string.whisk_report_shake_subtitle_enabled
                            else
                                R.string.whisk_report_shake_subtitle
                        )
                    }
                }
                trailing {
                    switch = switch {
                        checked = isShakeEnabled.value
                        onChecked = { enabled ->
                            isShakeEnabled.value = enabled
                            onShakeToggle(enabled)
                        }
                    }
                }
            },
        )
        Spacer(Modifier.height(12.dp))
    }
}

@Preview
@Composable
private fun WhiskReportSheetContentThemePreview() {
    PreviewThemeShopper {
        // Only the callbacks are passed, so the preview shows the defaults: empty text and shake
        // on.
        WhiskReportSheetContent(
            onReportClick = {},
            onShakeToggle = {},
        )
    }
}
