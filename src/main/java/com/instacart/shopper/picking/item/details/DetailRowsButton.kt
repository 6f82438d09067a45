/*
 * Renders a DetailsRow that must be a DetailsRow.Button as a secondary button in a lazy list. On
 * click it sends the row's eventEmittedAfterClicked to onEvent.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

class DetailRowsButton(
    private val detailRow: DetailsRow,
    private val onEvent: (ItemDetailsEvent) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Button(
            ButtonSpec(
                (detailRow as DetailsRow.Button).text.toTextSpec(),
                {
                    onEvent((detailRow as DetailsRow.Button).eventEmittedAfterClicked)
                },
                type = ButtonType.Secondary,
            ),
            Modifier.padding(top = 6.dp, bottom = 0.dp),
        )
    }
}
