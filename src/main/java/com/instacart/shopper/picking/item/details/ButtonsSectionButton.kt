/*
 * Renders one ButtonRow as a secondary-style button in a lazy list and sends the row's
 * eventEmittedAfterClicked to onEvent on each click. The caller sets the vertical padding, so the
 * spacing around the button can differ from row to row.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

class ButtonsSectionButton(
    private val buttonRow: ButtonRow,
    private val onEvent: (ItemDetailsEvent) -> Unit,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
) {
    @Composable
    fun LazyItemScope.Content() {
        Button(
            ButtonSpec(
                buttonRow.text.toTextSpec(),
                { onEvent(buttonRow.eventEmittedAfterClicked) },
                type = ButtonType.Secondary,
            ),
            Modifier.padding(top = topPadding, bottom = bottomPadding),
        )
    }
}
