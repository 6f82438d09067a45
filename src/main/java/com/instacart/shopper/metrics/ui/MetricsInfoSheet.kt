/*
 * Shows an informational bottom sheet: an optional 16:9 image, an optional title and one metrics
 * row per content spec, all in one scrolling list. Below the list sits an optional action button.
 * The button shares the list's scroll state with BottomSheetButtons, and tapping it runs the
 * caller's action and then closes the sheet. The sheet host supplies the hideSheet callback.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.utils.func.noOp
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class MetricsInfoSheet(
    val contentSpecs: List<MetricsContentSpec>,
    val title: AttributedTextSpec?,
    val contentSlot: NetworkImage?,
    val buttonSpec: ButtonSpec?,
) : SheetDelegate {

    /**
     * Dismissing the sheet triggers no extra action.
     */
    override val onDismissRequest: () -> Unit = noOp()

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Hoisted out of the LazyColumn so the same state can be passed to BottomSheetButtons
            // below.
            val state = rememberLazyListState()
            // weight with fill = false lets the list shrink to leave room for the button when
            // content is long, yet stay only as tall as its content when short.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                state = state,
            ) {
                if (contentSlot != null) {
                    item {
                        // Modifier order matters: aspectRatio sizes the box at 16:9 of the full
                        // width, the paddings then inset the image inside that box, and clip
                        // rounds only the inset area.
                        ContentBox(
                            contentSlot,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .padding(horizontal = Keyline)
                                .padding(top = Keyline)
                                .clip(ContentSlotShape)
                        )
                    }
                }
                // Emitted even without an image, so the title or first row always starts one
                // keyline below the top.
                item {
                    Spacer(Modifier.height(Keyline))
                }
                if (title != null) {
                    item {
                        Text(
                            title,
                            modifier = Modifier.padding(horizontal = Keyline)
                        )
                    }
                }
                // One row per spec in list order; an empty list leaves only the two spacers and
                // any image or title.
                items(
                    contentSpecs,
                    itemContent = { spec ->
                        MetricsContent(spec)
                    }
                )
                // Trailing gap so the last row does not touch the button area or the sheet edge.
                item {
                    Spacer(Modifier.height(Keyline))
                }
            }

            if (buttonSpec != null) {
                BottomSheetButtons(state) {
                    // The copy keeps the spec's other settings but swaps onClick. It calls the
                    // original buttonSpec's handler, not the copy's, so the caller's action runs
                    // before the sheet hides and never recurses.
                    Button(
                        buttonSpec.copy(
                            onClick = {
                                buttonSpec.onClick()
                                hideSheet()
                            }
                        ),
                        modifier = Modifier.padding(vertical = Keyline)
                    )
                }
            }

        }
    }
}
