/*
 * Adapts a country flag with a required content description to the IconSlot contract.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.CountryFlag
import com.instacart.design.compose.atoms.icons.CountryFlags
import com.instacart.design.compose.atoms.text.TextSpec

internal data class CountryFlagWithContentDescription(
  val flag: CountryFlags,
  val contentDescription: TextSpec
) : IconSlot {

  @Composable
  override fun BoxScope.Content(color: Color) {
    // The slot color is not applied. matchParentSize makes the flag fill whatever box the slot is
    // drawn in.
    CountryFlag(flag = flag, contentDescription = contentDescription, modifier = Modifier.matchParentSize())
  }
}
