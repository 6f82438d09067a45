/*
 * Builds the body of a bottom sheet for choosing a preference: a drag handle, a scrolling list
 * with an optional section title followed by one bordered row per option, and an optional footer
 * with a centered message and a full-width button. The spec is read on every composition. The
 * single list state created here drives the list and is also handed to the footer's button
 * container.
 */
package com.instacart.shopper.picking.preference.picker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.foundation.sheet.DragHandle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.shopper.picking.ui.components.PreferenceOptionContent
import com.instacart.shopper.picking.ui.components.PreferenceOptionSpec

@Composable
fun PreferencePickerSheetContent(
    spec: PreferencePickerSheetSpec,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Remembered so the scroll position survives recomposition when a new spec arrives; the
        // same instance feeds the footer below.
        val listState = rememberLazyListState()

        DragHandle()

        // weight(1f, fill = false) lets a short list wrap its content, while a long list takes
        // only the leftover height, so the footer stays on screen and the list scrolls.
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f, fill = false)
        ) {
            // The header item is emitted even when headerSpec is null; it then renders nothing.
            item { spec.headerSpec?.let { SectionTitle(it) } }
            items(items = spec.optionsSpec) {
                SheetPreferenceOptionRow(it)
            }
        }

        // With no footerSpec, the footer container is skipped; if both of its fields are null, the
        // container still appears with no children.
        spec.footerSpec?.let { footerSpec ->
            BottomSheetButtons(
                scrollState = listState,
                modifier = Modifier.padding(bottom = 12.dp)
            ) {
                footerSpec.messageSpec?.let {
                    Text(
                        it,
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        textAlign = TextAlign.Center
                    )
                }
                footerSpec.buttonSpec?.let { onSubmit ->
                    Button(onSubmit, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
private fun SheetPreferenceOptionRow(spec: PreferenceOptionSpec) {
    // Padding order matters: the outer padding spaces rows apart outside the border, and the inner
    // 16dp pads the content inside it.
    PreferenceOptionContent(
        spec = spec,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Keyline, vertical = 6.dp)
            .border(
                width = 1.dp,
                color = ColorSpec.SystemGrayscale20.value(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    )
}
