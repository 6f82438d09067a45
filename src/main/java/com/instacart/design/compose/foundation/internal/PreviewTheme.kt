/*
 * Wraps content in Theme for previews. PreviewTheme passes its typography, colors and components
 * straight through to Theme, and each one defaults to its Default value. PreviewThemeShopper calls
 * it with shopper typography and a private shopper components config, and leaves colors at the
 * default. That config builds its marker label style from ShopperOnlyLabelEmphasized.
 */
package com.instacart.design.compose.foundation.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.Theme
import com.instacart.design.compose.atoms.InstacartSansText
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.text.ShopperTypography
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.HardcodedTextStyle
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.foundation.theme.ColorsConfig
import com.instacart.design.compose.foundation.theme.ComponentsConfig

/**
 * Text field and button configs come from the components config; only typography, colors and
 * components can be overridden.
 */
@Composable
public fun PreviewTheme(
  typography: Typography = Typography.Default,
  colors: ColorsConfig = ColorsConfig.Default,
  components: ComponentsConfig = ComponentsConfig.Default,
  content: @Composable () -> Unit,
) {
  // The colors argument is passed as Theme's config parameter, and the other arguments go to
  // parameters of the same name.
  Theme(
    config = colors,
    typography = typography,
    componentsConfig = components,
    content = content
  )
}

@Composable
public fun PreviewThemeShopper(
  content: @Composable () -> Unit,
) {
  // Content is wrapped in a new lambda rather than passed on directly.
  PreviewTheme(
    typography = ShopperTypography,
    components = ShopperComponentConfig,
    content = { content() }
  )
}

/**
 * Color.Transparent sits in TextStyle's first positional parameter, which is the text color. The
 * style is 10 sp SemiBold with a 14 sp line height.
 */
internal val ShopperOnlyLabelEmphasized: HardcodedTextStyle = HardcodedTextStyle(
  TextStyle(
    Color.Transparent,
    fontWeight = FontWeight.SemiBold,
    fontSize = 10.sp,
    fontFamily = InstacartSansText,
    lineHeight = 14.sp
  )
)

/**
 * Only these four groups are set here, and every other constructor parameter keeps its default.
 * The rows use a trimmed AccentEmphasized style, and both section title colors are white.
 */
private val ShopperComponentConfig: ComponentsConfig = ComponentsConfig(
  textFields = ComponentsConfig.TextFields(height = 56.dp),
  markers = ComponentsConfig.Markers(ShopperOnlyLabelEmphasized, 16.sp),
  rows = ComponentsConfig.Rows(TextStyleSpec.BodyEmphasized, TextStyleSpec.AccentEmphasized.trim()),
  sectionTitles = ComponentsConfig.SectionTitles(
    textColor = Color.White,
    emphasizedTextColor = Color.White
  )
)
