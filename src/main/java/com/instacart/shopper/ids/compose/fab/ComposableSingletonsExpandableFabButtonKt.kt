/*
 * Builds one composable lambda that stacks five ExpandableFabButton instances in a column spaced 8
 * dp apart, each described by an ExpandableFabButtonSpec. The first four use fixed states and
 * no-op callbacks. The last keeps its state in remembered mutable state that the icon's click
 * handler flips, so that button redraws on each click.
 */
package com.instacart.shopper.ids.compose.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec

object ComposableSingletonsExpandableFabButtonKt {
    // Showcase of the expandable FAB: collapsed, expanded, with text, with an action and a toggleable one
    @JvmField
    val lambda_697423667: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // This is collapsed, with empty text and no icon click handler, and it differs from
            // the next button only in its state.
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = FabState.Collapsed,
                    iconDecorationSpec = IconDecorationSpec(Icons.Store),
                    text = "".toTextSpec(),
                    onCardClick = {},
                )
            )
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = FabState.Expanded,
                    iconDecorationSpec = IconDecorationSpec(Icons.Store),
                    text = "".toTextSpec(),
                    onCardClick = {},
                )
            )
            // This adds an icon click handler and non-empty text but no action, which isolates how
            // text alone renders when expanded.
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = FabState.Expanded,
                    iconDecorationSpec = IconDecorationSpec(Icons.Store, onClick = {}),
                    text = "All stores".toTextSpec(),
                    onCardClick = {},
                )
            )
            // This is the first spec with an action: a label, the emphasized body style recolored
            // to the success color, and a no-op handler.
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = FabState.Expanded,
                    iconDecorationSpec = IconDecorationSpec(Icons.Store, onClick = {}),
                    text = "Only stores more likely to have a batch.".toTextSpec(),
                    action = ExpandableFabButtonSpec.Action(
                        "Got it".toTextSpec(),
                        TextStyleSpec.BodyEmphasized.copy(ColorSpec.SystemSuccessRegular),
                        {},
                    ),
                    onCardClick = {},
                )
            )

            // remember keeps this state across recompositions, so a toggle isn't reset to Expanded
            // on the next redraw.
            val state = remember { mutableStateOf(FabState.Expanded) }
            // Clicking the icon switches between expanded and collapsed
            val toggle: () -> Unit = remember {
                {
                    // Expanded becomes Collapsed and Collapsed becomes Expanded, and writing
                    // state.value schedules recomposition of every reader.
                    state.value = if (state.value == FabState.Expanded) FabState.Collapsed else FabState.Expanded
                }
            }
            // Reading state.value here makes this button the reader that recomposes after each
            // toggle.
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = state.value,
                    iconDecorationSpec = IconDecorationSpec(Icons.Store, onClick = toggle),
                    text = "Only stores more likely to have a batch soon are visible, but you can still get batches from hidden stores.".toTextSpec(),
                    action = ExpandableFabButtonSpec.Action(
                        "Got it".toTextSpec(),
                        TextStyleSpec.BodyEmphasized.copy(ColorSpec.SystemSuccessRegular),
                        {},
                    ),
                    onCardClick = {},
                )
            )
        }
    }
}
