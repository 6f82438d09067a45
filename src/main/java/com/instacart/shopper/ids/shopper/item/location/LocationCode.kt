/*
 * Renders a location code as one line of centered text on a rounded, colored label. LocationCode
 * takes the code, text style and colors from its spec and passes the colors to LocationCodeBox.
 * LocationCodeBox paints the background, resolves the content color and hands it to its content
 * lambda.
 */
package com.instacart.shopper.ids.shopper.item.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.shopper.item.location.spec.LocationCodeSpec

/**
 * Background shape for LocationCodeBox, with 12 dp rounded corners.
 */
val LabelShape = RoundedCornerShape(12.dp)

@Composable
fun LocationCode(
  spec: LocationCodeSpec,
  modifier: Modifier = Modifier,
) {
  LocationCodeBox(
    spec.backgroundColor,
    modifier = modifier,
    contentColor = spec.contentColor
  ) {
    // The text fills the label's width and is centered; a code too long for one line ends in an
    // ellipsis rather than wrapping.
    Text(
      text = spec.code,
      style = spec.textStyleSpec,
      color = it,
      modifier = Modifier
        .fillMaxWidth()
        .padding(Keyline, 8.dp),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}

@Composable
fun LocationCodeBox(
  color: ColorSpec,
  modifier: Modifier = Modifier,
  contentColor: ColorSpec = ColorSpec.SystemGrayscale00,
  content: @Composable (BoxScope.(Color) -> Unit)
) {
  // Padding comes before background, so the colored shape is inset from the caller's bounds;
  // reversing the order would also paint the padded area.
  Box(
    modifier = modifier
      .padding(Keyline, 8.dp)
      .background(
        color = color.value(),
        shape = LabelShape
      )
  ) {
    // LocationCode receives this resolved color as `it` and uses it as the text color.
    content(contentColor.value())
  }
}

@Preview
@Composable
private fun LocationLabelPreview() = PreviewThemeShopper {
  LocationCode(
    spec = LocationCodeSpec(
      text = "A-32-E-02".toTextSpec(),
      color = ColorSpec.createStaticColor(Color(0xFF4E98E3))
    )
  )
}
