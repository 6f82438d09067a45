/*
 * Draws a header whose title shrinks and moves between an expanded headline position and a
 * collapsed bar position as a fraction from 0 to 1 grows. CollapsingHeader clamps the fraction,
 * chooses the divider color and wraps the content in a full-width box below the status bar.
 * CollapsingHeaderInternal interpolates the title's style and padding, then stacks a transparent
 * TopNavigationBar with the same icons over it.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.bottomSystemStroke
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.internal.simpleBottomDividerColor

val CollapsedStyle: DesignTextStyle = TextStyleSpec.Title

@Deprecated("")
@Composable
fun CollapsingHeader(
  text: ResourceText,
  spec: NavigationIconSpec,
  fraction: Float,
  modifier: Modifier = Modifier,
  spec1: ClickableIconSpec? = null,
  spec2: ClickableIconSpec? = null
) {
  // Clamping keeps every lerp between its two end states; for example, 1.4 becomes 1 and gives the
  // collapsed layout.
  val fraction = fraction.coerceIn(0f, 1f)
  // Passes true as soon as the fraction is above zero, that is, once collapsing has started.
  val bottomDivider = simpleBottomDividerColor(fraction > 0f)
  Box(
    modifier = modifier.collapsingHeaderModifier(bottomDivider),
    contentAlignment = Alignment.TopStart
  ) {
    CollapsingHeaderInternal(
      text = text,
      spec = spec,
      spec1 = spec1,
      spec2 = spec2,
      fraction = fraction
    )
  }
}

/**
 * The background comes before statusBarsPadding, so the surface color also fills the area under
 * the status bar.
 */
@Composable
private fun Modifier.collapsingHeaderModifier(bottomDivider: State<Color>): Modifier =
  bottomSystemStroke { bottomDivider.value }
    .fillMaxWidth()
    .background(surfaceColor(), RectangleShape)
    .statusBarsPadding()

@Composable
internal fun CollapsingHeaderInternal(
  text: ResourceText,
  spec: NavigationIconSpec,
  spec1: ClickableIconSpec?,
  spec2: ClickableIconSpec?,
  fraction: Float
) {
  // With no end icons, only Keyline is reserved at the end; otherwise the title keeps
  // TitlePaddingEnd minus SpacingBetweenIcons clear.
  val titleEndPadding = if (spec1 == null && spec2 == null) Keyline else TitlePaddingEnd - SpacingBetweenIcons
  // Title style moves from the headline style (expanded) to the collapsed style as fraction grows
  val headline = TextStyleSpec.Headline
  val headlineStyle = headline.value()
  val collapsedStyle = CollapsedStyle.value()
  val titleCollapsingStyle = headline.copy(
    fontSize = lerp(headlineStyle.fontSize, collapsedStyle.fontSize, fraction),
    fontWeight = (if (fraction < 0.5f) headlineStyle else collapsedStyle).fontWeight,
    lineHeight = lerp(headlineStyle.lineHeight, collapsedStyle.lineHeight, fraction)
  )
  Text(
    text = text,
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        start = lerp(Keyline, 72.dp, fraction),
        top = lerp(TopNavigationBarHeight, 16.dp, fraction),
        end = if (titleEndPadding != Keyline) lerp(Keyline, titleEndPadding, fraction) else Keyline,
        bottom = lerp(12.dp, 16.dp, fraction)
      ),
    style = titleCollapsingStyle,
    textAlign = TextAlign.Start
  )
  // The bar is drawn after the text, so it sits on top of the title, and its transparent
  // background leaves the title visible.
  TopNavigationBar(
    title = null,
    startIcon = spec,
    endIcon1 = spec1,
    endIcon2 = spec2,
    background = Color.Transparent
  )
}
