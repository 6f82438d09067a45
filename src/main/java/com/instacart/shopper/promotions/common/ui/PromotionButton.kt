/*
 * Adapts a PromotionContent.Button to the design-system Button by turning its label string into a
 * text spec and passing its onClick and the modifier through unchanged, with 0.dp as the
 * positional third argument.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

@Composable
fun PromotionButton(button: PromotionContent.Button, modifier: Modifier = Modifier) {
  Button(
    spec = ButtonSpec(text = button.label.toTextSpec(), onClick = button.onClick),
    modifier = modifier,
    0.dp,
  )
}
