/*
 * Draws a network image as a circular store logo. ContentBox renders the image, and the modifier
 * chain clips it to a circle, fills a circular grayscale background and strokes a thin circular
 * border. The three top-level values below supply that background color, border color and border
 * width, and are resolved through value() when the logo composes.
 */
package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Deprecated("Use RetailerAvatar")
@Composable
fun StoreLogoImage(
  image: NetworkImage,
  modifier: Modifier
) {
  // Clip comes first in the chain, so the background, border and image drawn by the later
  // modifiers are all cut to the circle.
  ContentBox(
    image,
    modifier = modifier
      .clip(CircleShape)
      .background(Background.value(), CircleShape)
      .border(BorderWidth, BorderColor.value(), shape = CircleShape),
  )
}

val Background: StaticColor = StaticColor(SystemGrayscale00)
val BorderColor: DesignColor = ColorSpec.SystemGrayscale20
val BorderWidth: Dp = 1.dp
