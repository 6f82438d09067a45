/*
 * Draws a Card padded 8dp vertically and by Keyline horizontally. The caller's modifier is applied
 * first, so any padding it adds sits outside this padding.
 */
@file:JvmName("ReprintLabelsKt")

package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.Card

@Composable
fun LabelReprintingTip(
  modifier: Modifier = Modifier,
) {
  Card(
    modifier = modifier
      .padding(vertical = 8.dp, horizontal = Keyline),
  ) {
  }
}
