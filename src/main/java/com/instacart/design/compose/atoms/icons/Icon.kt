/*
 * Renders a drawable icon resource as an Image that can be tinted and sized. The main Icon turns a
 * tint Color into a SrcIn color filter and an IconSize into Dp through its composable lookup. It
 * then passes both to Image, together with the resolved content description string. The deprecated
 * overload forwards to it with IconSize.Unspecified, so it adds no size constraint.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.isSpecified
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Displays [icon] tinted with [tint] using the [BlendMode.SrcIn] blending algorithm.
 * If [tint] is [Color.Unspecified], no color filter is applied.
 *
 * If [size] is specified, the icon gets that required size.
 */
@Composable
fun Icon(
    icon: Icons,
    contentDescription: TextSpec?,
    size: IconSize,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    tint: Color = defaultColor()
) {
    // Passing Color.Unspecified skips tinting entirely. SrcIn keeps the icon's alpha shape but
    // replaces its colors with the tint.
    val colorFilter = if (tint == Color.Unspecified) null else {
        BlendModeColorFilter(color = tint, blendMode = BlendMode.SrcIn)
    }

    // For IconSize.Unspecified this is Dp.Unspecified, which fails the isSpecified check below.
    val sizeVal = size.value()

    Image(
        painter = painterResource(id = icon.resId),
        modifier = if (sizeVal.isSpecified) {
            // requiredSize is chained after the caller's modifier and ignores the parent's
            // incoming constraints, so the icon keeps this exact size even if it overflows.
            modifier.then(Modifier.requiredSize(sizeVal))
        } else modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        contentDescription = contentDescription?.stringValue(),
    )
}

@Deprecated(message = "replaced")
@Composable
fun Icon(
    icon: Icons,
    contentDescription: TextSpec?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    tint: Color = defaultColor()
) {
    Icon(
        icon = icon,
        contentDescription = contentDescription,
        size = IconSize.Unspecified,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        tint = tint
    )
}
