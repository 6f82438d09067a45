/*
 * Shows one icon as a content slot. Content draws the held IconSlot in an IconBox that is 24dp
 * square with 8dp padding on each side, so the box measures 40dp each way (8 + 24 + 8).
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot

data class BatchSummaryNodeContent(
  val icon: IconSlot,
) : ContentSlot {

  @Composable override fun BoxScope.Content() {
    // Padding comes before size in the chain, so the 8dp is added around the 24dp icon rather than
    // taken out of it.
    IconBox(
      icon = icon,
      modifier = Modifier.padding(8.dp).size(24.dp)
    )
  }
}
