package com.instacart.design.compose.molecules.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalBaseButtonsConfig
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.colors.euclideanDistanceInOklab
import com.instacart.design.compose.foundation.RippleNodeFactory
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.click.DisabledOverrideAction
import com.instacart.design.compose.foundation.ripple

/**
 * One shared lambda stands in for onClick whenever clicks must do nothing.
 */
internal val NoOp: () -> Unit = {}

/**
 * A generic button type used for constructing button molecules.
 *
 * @param enabled Controls the enabled state of the button. When false, the button will appear dimmed and will
 * not respond to input events.
 * @param onClick Invoked when button is clicked while it is not loading and [enabled] is true, or when it is a
 * [DisabledOverrideAction].
 * @param isLoading When true, [onClick] would not be invoked.
 * @param interactionSource An optional hoisted [MutableInteractionSource] for observing and emitting
 * [Interaction]s for this button. You can use this to change the button's appearance or preview the button
 * in different states. Note that if `null` is provided, interaction will be handled internally by this
 * function.
 * @param forceUpdate Not used by this button.
 * @param size: The size of the button.
 * @param buttonConfig The configuration for the button, including background, border and content color.
 * @param content the content displayed by the button.
 */
@Composable
public fun BaseButton(
    onClick: () -> Unit,
    buttonConfig: ButtonConfig,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Regular,
    enabled: Boolean,
    isLoading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    forceUpdate: Boolean = true,
    content: @Composable RowScope.(Color) -> Unit,
) {
    // Clicks are swallowed while loading. When disabled, only a DisabledOverrideAction still gets
    // through; every other handler becomes NoOp.
    val clickAction = if (!isLoading && (enabled || onClick is DisabledOverrideAction)) onClick else NoOp

    val contentColor = if (!enabled) {
        ColorSpec.SystemGrayscale30.value()
    } else {
        buttonConfig.contentColor?.value() ?: run {
            // background must be non-null even when contentColor is set, because ButtonSurface
            // reads it unconditionally. A null background throws here or there.
            val background = buttonConfig.background ?: throw NoWhenBranchMatchedException()
            val color = background.value.value().convert(ColorSpaces.Oklab)
            val dist1 = euclideanDistanceInOklab(SystemGrayscale00, color)
            val dist2 = euclideanDistanceInOklab(SystemGrayscale80, color)
            // pick whichever grayscale lies farther from the background in Oklab color space
            if (dist1 > dist2) SystemGrayscale00 else SystemGrayscale80
        }
    }

    // The ripple uses the resolved content color, so a disabled button ripples in
    // SystemGrayscale30.
    val ripple = ripple(color = contentColor)

    ButtonSurface(
        modifier = modifier,
        enabled = enabled,
        isLoading = isLoading,
        onClick = clickAction,
        buttonConfig = buttonConfig,
        interactionSource = interactionSource,
        size = size,
        content = {
            val buttonInternalPadding = when (size) {
                ButtonSize.Regular -> LocalBaseButtonsConfig.current.buttonInternalPadding
                ButtonSize.Small -> LocalBaseButtonsConfig.current.smallButtonInternalPadding
                ButtonSize.Compact -> LocalBaseButtonsConfig.current.compactButtonInternalPadding
            }

            Row(
                modifier = Modifier.padding(buttonInternalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Content gets the resolved color so its text and icons match the ripple and the
                // disabled state.
                content(contentColor)
            }
        },
        factory = ripple
    )
}

@Composable
private fun ButtonSurface(
    onClick: () -> Unit,
    buttonConfig: ButtonConfig,
    isLoading: Boolean,
    enabled: Boolean,
    size: ButtonSize,
    factory: RippleNodeFactory,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit,
) {
    // The same source is passed to Surface, so presses handled there drive isPressed here. The
    // remembered fallback keeps one instance across recompositions.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val buttonShape = when (size) {
        ButtonSize.Regular -> LocalBaseButtonsConfig.current.buttonShape
        ButtonSize.Small -> LocalBaseButtonsConfig.current.smallButtonShape
        ButtonSize.Compact -> LocalBaseButtonsConfig.current.compactButtonShape
    }

    val isPressed by interactionSource.collectIsPressedAsState()
    val defaultBackground = buttonConfig.background ?: throw NoWhenBranchMatchedException()
    val border = buttonConfig.border
    val backgroundColor = run {
        when {
            // Pressed or loading is checked before !enabled. A disabled button that is loading
            // gets the shifted fill, not DisabledColor.
            isPressed || isLoading -> {
                val color = defaultBackground.value.value().convert(ColorSpaces.Oklab)

                // In Oklab the first component, read through red, is lightness L. Light fills are
                // darkened slightly and dark fills lightened more, e.g. L 0.8 becomes 0.75 and L
                // 0.3 becomes 0.4. The result is converted back to sRGB for drawing.
                val r = if (color.red > 0.5f) { color.red - 0.05f } else { color.red + 0.1f}
                color.copy(red = r).convert(ColorSpaces.Srgb)
            }
            !enabled -> DisabledColor
            else -> defaultBackground.value.value()
        }
    }

    // Animating the target smooths the switch between the normal, pressed, loading and disabled
    // fills.
    val animatedColor = animateColorAsState(targetValue = backgroundColor, label = "button background")

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        color = animatedColor.value,
        elevation = LocalBaseButtonsConfig.current.elevation,
        interactionSource = interactionSource,
        content = content,
        border = borderStroke(border, enabled),
        enabled = enabled,
        indication = factory,
    )
}

@Composable
private fun borderStroke(border: ButtonBorderSpec.Solid?, enabled: Boolean): BorderStroke? {
    // A disabled button draws no border at all, not a dimmed one.
    return if (border == null || !enabled) {
        null
    } else {
        BorderStroke(width = 1.dp, color = border.color.value())
    }
}
