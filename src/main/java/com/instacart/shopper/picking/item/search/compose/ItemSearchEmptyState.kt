/*
 * Shows the item search empty state, then a vertically padded footer button beneath it when the
 * spec supplies one; without a footer spec only the empty state is drawn.
 */
package com.instacart.shopper.picking.item.search.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.shopper.picking.item.search.ItemSearchUiState

@Composable
internal fun ItemSearchEmptyState(spec: ItemSearchUiState.ItemSearchEmptyState) {
  EmptyState(spec = spec.emptyStateSpec)

  spec.footerButtonSpec?.let {
    Button(
      spec = it,
      modifier = Modifier.padding(vertical = 6.dp)
    )
  }
}
