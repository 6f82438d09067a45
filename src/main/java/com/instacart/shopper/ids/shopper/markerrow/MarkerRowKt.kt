package com.instacart.shopper.ids.shopper.markerrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MarkerRow(
    modifier: Modifier = Modifier
) {
  // No row spec is available here, so composing this row always fails.
  throw NullPointerException()
}
