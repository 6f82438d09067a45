/*
 * Draws the network image from a MetricsFullWidthImageSpec in a ContentBox, inset by Keyline on
 * both sides and three times as wide as tall.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline

@Composable internal fun MetricsFullWidthImage(
  spec: MetricsFullWidthImageSpec, modifier: Modifier = Modifier
) {
  // Padding comes before fillMaxWidth, so the inset is taken off first and aspectRatio(3f) sizes
  // what is left. For example, 300 dp of remaining width gives a height of 100 dp.
  ContentBox(
    contentSlot = spec.contentSlot,
    modifier = modifier
      .padding(horizontal = Keyline)
      .fillMaxWidth()
      .aspectRatio(3f)
  )
}
