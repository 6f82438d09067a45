/*
 * Sheet delegate that draws a single 1 dp box as its content.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EmptySheetDelegate : SheetDelegate {

  @Composable
  override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
    Box(modifier = Modifier.size(1.dp))
  }

  /**
   * Returns a non-null empty lambda, so a dismiss request is handled but does nothing.
   */
  override val onDismissRequest: (() -> Unit)?
    get() = {}
}
