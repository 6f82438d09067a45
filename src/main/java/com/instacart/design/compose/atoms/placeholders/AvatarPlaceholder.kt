/*
 * Draws a generic avatar placeholder: a circle filled with the customer grayscale 00 color,
 * overlaid by a drawable scaled to fit and tinted grayscale 20. Both colors are read from
 * LocalCustomerColors, so they follow whatever customer palette is provided higher in the
 * composition.
 */
package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.LocalCustomerColors

@Composable
fun AvatarPlaceholder(
  modifier: Modifier
) {
  Box(modifier = modifier.background(LocalCustomerColors.current.systemGrayscale00, CircleShape), contentAlignment = Alignment.TopStart) {
    Image(
      painter = painterResource(R.drawable.cp_placeholder_avatar),
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(LocalCustomerColors.current.systemGrayscale20, BlendMode.SrcIn)
    )
  }
}
