package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * The text styles the design system names by size and weight, each on the style it matches.
 */
enum class TextConfig(val style: TextStyleSpec) {
    HeaderXXSEmphasized(TextStyleSpec.Subtitle),
    BodyRegular(TextStyleSpec.BodyRegular),
}

/**
 * Text in a named [config] style; the color defaults to the palette's default text color.
 */
@Composable
fun DsText(
    config: TextConfig,
    text: TextSpec,
    modifier: Modifier = Modifier,
    color: ColorSpec = ColorSpec.Default,
) {
    val resolvedColor = color.value()
    Text(text = text, color = { resolvedColor }, modifier = modifier, style = config.style)
}
