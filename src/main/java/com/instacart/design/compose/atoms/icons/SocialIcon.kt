/*
 * Renders social-network drawables as sized Images with an optional accessibility description
 * taken from a TextSpec. The public overload takes SocialIcons and can recolor the drawable. The
 * internal overload takes ColoredSocialIcons and always draws the drawable's original colors.
 * Kotlin picks the overload from the type of the icon argument.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
public fun SocialIcon(
    icon: SocialIcons,
    size: IconSize,
    spec: TextSpec?,
    modifier: Modifier,
    alignment: BiasAlignment = Alignment.Center as BiasAlignment,
    alpha: Float = 1f,
    tint: Color,
) {
    // An unspecified tint leaves the drawable's own colors untouched.
    val colorFilter = tint.takeIf { it != Color.Unspecified }?.let { color ->
        BlendModeColorFilter(color = color, blendMode = BlendMode.SrcIn)
    }

    // With SrcIn, the tint replaces every color of the drawable while its alpha is kept, so a tint
    // of Color.Red turns a multi-colored logo into a solid red silhouette; a null spec leaves
    // contentDescription null.
    Image(
        painter = painterResource(icon.resId),
        contentDescription = spec?.stringValue(),
        modifier = modifier.requiredSize(size.value()),
        contentScale = ContentScale.Fit,
        alignment = alignment,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
internal fun SocialIcon(
    icon: ColoredSocialIcons,
    size: IconSize,
    spec: TextSpec?,
    modifier: Modifier,
    alignment: BiasAlignment = Alignment.Center as BiasAlignment,
    alpha: Float = 1f,
) {
    // No colorFilter is passed, so this overload cannot recolor the drawable.
    Image(
        painter = painterResource(icon.resId),
        contentDescription = spec?.stringValue(),
        modifier = modifier.requiredSize(size.value()),
        contentScale = ContentScale.Fit,
        alignment = alignment,
        alpha = alpha,
    )
}
