package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.DefaultItemPlaceholderCornerRadius
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec

/**
 * Resolves the spec into plain values and delegates to the overload below, so both entry points
 * share one rendering path.
 */
@Composable
fun ItemPlaceholder(
  spec: ItemPlaceholderSpec,
  modifier: Modifier
) {
  ItemPlaceholder(
    tint = spec.tint.value(),
    cornerRadius = spec.cornerRadius,
    backgroundColor = spec.backgroundColor.valueOrUnspecified(),
    modifier = modifier,
  )
}

/**
 * Shows a placeholder item art composable in the centre of the given modifier.
 *
 * @param backgroundColor: The color to apply as the background color. Set to
 * [Color.Unspecified] to not have a background.
 * @param cornerRadius: The corner radius of the background shape. Set to 0 to
 * not clip this composable.
 * @param tint: The color to apply to the image itself.
 */
@Composable
fun ItemPlaceholder(
  modifier: Modifier,
  tint: Color = LocalCustomerColors.current.systemGrayscale00,
  cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
  backgroundColor: Color = LocalCustomerColors.current.systemGrayscale20,
) {
  // A NaN radius (such as Dp.Unspecified) fails the <= 0 test, so it needs its own check. Clipping
  // happens only when the radius is positive and a background is shown. Without a background, the
  // image is never clipped.
  val background = if (cornerRadius.value <= 0) {
    modifier
  } else if (cornerRadius.value.isNaN()) {
    modifier
  } else if (backgroundColor == Color.Unspecified) {
    modifier
  } else {
    // The clip is placed before the background so that the fill follows the rounded shape.
    modifier.clip(RoundedCornerShape(cornerRadius))
  }.then(
    // Only show a background if it's actually defined.
    if (backgroundColor == Color.Unspecified) Modifier
    else Modifier.background(backgroundColor),
  )
  // matchParentSize doesn't make the Box grow, so the size must come from the modifier. Otherwise
  // the Box stays at its minimum constraints.
  Box(
    modifier = background,
    contentAlignment = Alignment.TopStart,
  ) {
    // SrcIn keeps the drawable's alpha but replaces its colours with the tint. The image is
    // decorative, so it has no content description.
    Image(
      painter = painterResource(id = R.drawable.cp_placeholder_item),
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(tint, blendMode = BlendMode.SrcIn),
    )
  }
}
