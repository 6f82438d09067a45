package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.colors.SystemStrokeColor
import com.instacart.design.compose.atoms.colors.topSystemStroke
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

val ButtonVerticalPadding = 12.dp

/**
 * Constructs a footer with a default background, top border, and navigationbars padding
 *
 * @param modifier Modifier for layout
 * @param backgroundColor Color for custom background
 * @param applyNavigationBarsPadding Defaulted to `true`. When false, don't apply [Modifier.navigationBarsPadding]
 * @param buttonSpec [ButtonSpec] to render buttons within the footer
 * @see [Footer]
 */
@Composable
fun ButtonFooter(
    buttonSpec: ButtonSpec,
    modifier: Modifier = Modifier,
    backgroundColor: Color = surfaceColor(),
    applyNavigationBarsPadding: Boolean = true,
) {
    Footer(
        modifier = modifier,
        backgroundColor = backgroundColor,
        applyNavigationBarsPadding = applyNavigationBarsPadding,
    ) {
        ButtonFooterContent(buttonSpec = buttonSpec)
    }
}

/**
 * The same footer, with its button spec under the name most callers give it.
 */
@Composable
fun ButtonFooter(
    spec: ButtonSpec,
    modifier: Modifier = Modifier,
) {
    ButtonFooter(buttonSpec = spec, modifier = modifier)
}

/**
 * Constructs a footer with a default background, top border, and navigationbars padding
 *
 * @param modifier Modifier for layout
 * @param backgroundColor Color for custom background
 * @param applyNavigationBarsPadding Defaulted to `true`. When false, don't apply [Modifier.navigationBarsPadding]
 * @param showDivider Defaulted to `true`. When false, the top border is not drawn
 * @param content content for the footer
 */
@Composable
fun Footer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = surfaceColor(),
    applyNavigationBarsPadding: Boolean = true,
    showDivider: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so anything it sets wraps the stroke and background.
    val baseModifier = modifier
        .let { if (showDivider) it.topSystemStroke(SystemStrokeColor) else it }
        .background(backgroundColor, RectangleShape)
        .fillMaxWidth(fraction = 1f)
    // Insets are added after background, so the background reaches under the navigation bar while
    // the content stays above it.
    val modifiers = if (applyNavigationBarsPadding) {
        baseModifier.navigationBarsPadding()
    } else {
        baseModifier
    }
    // Content is pinned to the top, so any extra height from the insets falls below it.
    Box(modifier = modifiers, contentAlignment = Alignment.TopStart) {
        content()
    }
}
