/*
 * Draws a numbered row: `NumberRow` puts a circular number badge beside the spec's label inside
 * `BaseRow`. The badge goes `RecipeStepBadge` → `BaseBadge` → `BadgeText`. `RecipeStepBadge` picks
 * the alpha and the digit padding, `BaseBadge` draws the colored circle, and `BadgeText` prints
 * the number. The badge's minimum size comes from a `sp` value, so it grows with the user's font
 * scale.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.rows.components.RowLabel
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec

/**
 * Given in `sp`, not `dp`, so the badge circle scales with text size; `BaseBadge` converts it with
 * the current density.
 */
val BadgeSize = 24.sp

@Composable
fun BadgeText(text: String, modifier: Modifier) {
  Text(
    text = text,
    modifier = modifier,
    style = BadgeTextStyle,
    color = SystemGrayscale00,
  )
}

@Composable
fun BaseBadge(
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  // At a font scale of 1 this is 24.dp; at a font scale of 2 it becomes about 48.dp.
  val minSize = with(LocalDensity.current) { BadgeSize.toDp() }
  val shape = CircleShape
  // This is a minimum, not a fixed size, so long numbers can widen the box; `CircleShape` then
  // draws it as a pill rather than a circle.
  Box(
    modifier = modifier
      .defaultMinSize(minWidth = minSize, minHeight = minSize)
      .background(color = LocalCustomerColors.current.defaultColor, shape = shape),
    contentAlignment = Alignment.Center,
    content = content,
  )
}

@Composable
fun NumberRow(
  spec: NumberRowSpec,
  modifier: Modifier = Modifier,
  rowPadding: RowPadding = RowPadding.Standard,
) {
  BaseRow(
    leading = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Align to the top of the row for multiline labels.
        val iconModifier = Modifier
          .padding(end = PaddingBetweenLeadingAndTrailing)
          .align(Alignment.Top)
        // `enabled` is passed as true here, so the numbered row never gets the dimmed badge.
        RecipeStepBadge(
          spec.number,
          iconModifier,
          true,
        )
        RowLabel(
          label = spec.label,
          modifier = Modifier,
          enabled = true,
        )
      }
    },
    trailing = null,
    padding = rowPadding,
    modifier = modifier,
  )
}

@Composable
fun RecipeStepBadge(
  count: Int,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  // When disabled, the 0.3 alpha is chained after the caller's modifier rather than replacing it,
  // so the caller's padding and alignment are kept.
  val calculatedModifier = if (enabled) {
    modifier
  } else {
    modifier.then(Modifier.alpha(0.3f))
  }
  BaseBadge(modifier = calculatedModifier) {
    BadgeText(
      text = count.toString(),
      modifier = Modifier.padding(horizontal = if (count > 99) LargeNumberPadding else 0.dp),
    )
  }
}

val LargeNumberPadding = 2.dp
