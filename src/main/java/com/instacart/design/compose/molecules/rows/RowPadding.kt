/*
 * Holds the spacing values and corner shapes shared by rows. `paddingAroundClick` adds a small
 * outer horizontal inset and, for rounded rows that are not full-bleed, clips to a corner radius
 * that matches the row's vertical padding. `CardRowModifier` draws a bordered white card inset by
 * `Keyline`.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale20

val PaddingBetweenLeadingAndTrailing = 8.dp

/**
 * Additional padding surrounding the row so we can clip the inner node when row is clicked.
 */
internal val RowHorizontalPaddingAroundClick = 4.dp
/**
 * 16 − 4 = 12.dp, so the outer and inner horizontal padding add up to 16.dp.
 */
val RowHorizontalPaddingInsideClick = 16.dp - RowHorizontalPaddingAroundClick

internal val RowVerticalPaddingStandard = 12.dp
internal val RowVerticalPaddingCompact = PaddingBetweenLeadingAndTrailing
/**
 * Each corner radius equals its vertical padding: 12.dp for standard rows, 8.dp for compact ones.
 */
private val ShapeStandard = RoundedCornerShape(RowVerticalPaddingStandard)
private val ShapeCompact = RoundedCornerShape(RowVerticalPaddingCompact)

public enum class RowPadding {
  Standard, Compact;
}

/**
 * Padding is applied before clip, so the clip covers only the area inside the 4.dp inset.
 */
internal fun Modifier.paddingAroundClick(
  rowPadding: RowPadding,
  roundedCorners: Boolean,
  fullBleed: Boolean,
): Modifier = this
  .padding(horizontal = if (fullBleed) 0.dp else RowHorizontalPaddingAroundClick)
  .then(
    when {
      // Full-bleed rows skip both the inset and the clip, even if `roundedCorners` is true.
      roundedCorners && !fullBleed -> {
        val shape = when (rowPadding) {
          RowPadding.Standard -> ShapeStandard
          RowPadding.Compact -> ShapeCompact
        }
        Modifier.clip(shape)
      }
      else -> Modifier
    }
  )

/**
 * Uses the compact 8.dp radius for cards at every row padding.
 */
val CardShape = RoundedCornerShape(size = RowVerticalPaddingCompact)
/**
 * Padding comes first, so the border and white fill sit inside the `Keyline` inset; the border and
 * background share `CardShape`, so their corners line up.
 */
internal val CardRowModifier = Modifier
  .padding(horizontal = Keyline)
  .border(
    border = BorderStroke(1.dp, SystemGrayscale20),
    shape = CardShape,
  )
  .background(SystemGrayscale00, CardShape)
