/*
 * Builds the search bar's tappable icon button from a SearchBarSpec.Button. It also holds a helper
 * that cycles a rotating hint by advancing a shared index after each wait.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SearchHint

import kotlinx.coroutines.delay

@Composable
internal fun SearchBarButton(button: SearchBarSpec.Button) {
    // The background is fixed to grayscale 10 rather than taken from the button spec.
    val backgroundColor = ColorSpec.SystemGrayscale10.value()
    // Animation and Interaction are both Disabled and the shape is None. The foreground color is
    // applied twice, as fongamColor and as fontColor through the copy lambda.
    IcButtonWithIcon(
        spec = ButtonModel(
            icon = IconModel(
                iconSpec = SearchBarIcon(button),
                baseIconHeight = button.iconSize.pxSize()
            ),
            animation = Animation.Disabled,
            style = TextButtonStyle(
                fongam = TextButtonFongamStyle(
                    fongamColor = button.foregroundColor
                ) { it.copy(fontColor = button.foregroundColor.value()) },
                permittedSpacesStyle = PermittedSpacesStyle(
                    mins = button.insets.copy(start = -button.iconStartPadding),
                    syncWithAccessibility = false
                ),
                verticalSizeSpacingDiff = 12.dp,
                innerPadding = button.iconStartPadding zip 0.dp,
                interaction = Interaction.Disabled,
                shape = ShapeStyle.None,
                fillStyle = FillStyle.Content(
                    backgroundColor = backgroundColor,
                )
            ),
            accessibility = button.accessibility
        ),
        onClick = { button.onClick() },
    )
}

// Waits, then advances the hint index to show the next rotating hint.
private suspend fun rotateHint(
    rotatingHint: SearchHint.Rotating,
    hintIndex: MutableIntState,
) {
    // Waits for the hint's display delay plus its animation time. For example, a delay of 3000 and
    // an animation of 500 give one wait of 3500.
    delay(rotatingHint.delay + rotatingHint.animationDuration)
    // With three options, the index goes 0, 1, 2, then 3, and the check below resets 3 to 0. So
    // the index wraps before it can reach options.size.
    hintIndex.intValue += 1
    if (hintIndex.intValue == rotatingHint.options.size) {
        hintIndex.intValue = 0
    }
}
