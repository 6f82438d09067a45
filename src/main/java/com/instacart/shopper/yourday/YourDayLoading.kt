/*
 * Draws an indeterminate spinner, centered horizontally in a full-width box that is padded 24dp on
 * every side.
 */
package com.instacart.shopper.yourday

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spinner the your-day list shows while the day loads.
 */
@Composable
fun YourDayLoading() {
  // The padding comes after fillMaxWidth, so it insets the spinner within the full width rather
  // than widening the box.
  Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
    CircularProgressIndicator()
  }
}
