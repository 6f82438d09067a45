/*
 * Draws a full-width rounded banner. Message maps the spec's colorStyle to a light background and
 * a darker content color, then lays out an optional tinted icon beside emphasized body text in a
 * vertically centered row. MessagePreview shows one Detriment sample inside the shopper preview
 * theme.
 */
package com.instacart.shopper.ids.shopper.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandExpressExtraDark
import com.instacart.design.compose.atoms.colors.BrandExpressLight
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun Message(spec: MessageSpec, modifier: Modifier = Modifier) {
  // Both when blocks cover all three ColorStyle values, so each style pairs a light background
  // with a darker color that tints both the icon and the text.
  val backgroundColor = when (spec.colorStyle) {
    MessageSpec.ColorStyle.Regular -> ColorSpec.BrandSecondaryLight
    MessageSpec.ColorStyle.Detriment -> ColorSpec.SystemDetrimentalLight
    MessageSpec.ColorStyle.Warning -> ColorSpec.BrandExpressLight
  }
  val contentColor = when (spec.colorStyle) {
    MessageSpec.ColorStyle.Regular -> ColorSpec.BrandSecondaryDark
    MessageSpec.ColorStyle.Detriment -> ColorSpec.SystemDetrimentalRegular
    MessageSpec.ColorStyle.Warning -> ColorSpec.BrandExpressExtraDark
  }
  val icon = spec.icon

  // Modifier order matters here. The outer padding sets the Keyline side margin before the width
  // fill. Clip then rounds the corners, so the plain rectangular background is cut to an 8dp
  // radius. The last padding is the inner spacing around the content.
  Row(modifier
      .padding(horizontal = Keyline, vertical = 8.dp)
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .background(backgroundColor.value(), RectangleShape)
      .padding(horizontal = 12.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // A null icon draws nothing. The null contentDescription leaves the icon unlabeled for
    // accessibility. The icon is sized square from sizeDp, for example 20dp for Standard.
    icon?.let {
      Icon(icon,
          contentDescription = null,
          modifier = Modifier.size(spec.iconSize.sizeDp.dp),
          contentScale = ContentScale.Inside,
          tint = contentColor.value())
    }
    // The 12dp start gap separates the text from the icon only when an icon is present; otherwise
    // the text begins at the inner padding edge.
    Text(spec.message,
        modifier = Modifier.padding(start = if (icon != null) 12.dp else 0.dp),
        style = TextStyleSpec.BodyEmphasized,
        color = contentColor.value())
  }
}

@Preview
@Composable
fun MessagePreview() {
  PreviewThemeShopper {
    Message(spec = MessageSpec(
        message = ValueText("Long text Long"),
        colorStyle = MessageSpec.ColorStyle.Detriment)
    )
  }
}
