/*
 * Draws a clickable circular button holding an icon, colored from the primary, enabled and loading
 * flags. MenuIcon picks a fill and a ripple color, fades and flattens the button when disabled,
 * and hands the click and interaction source to a circular Surface. The same interaction source
 * feeds the ripple on the inner icon box, so a press on the surface also shows that ripple.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple

// Diameter of the circle drawn behind a menu icon
val MenuCircleSize = 36.dp

// Padding to position the icon in the middle of menu circle
val MenuIconPadding = (MenuCircleSize - 24.dp) / 2

// The MenuIcon composable function
@Composable
fun MenuIcon(
    slot: IconSlot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean = false,
    loading: Boolean = false,
    elevation: Dp = 4.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Determine colors based on the provided parameters
    val circleColor = when {
        // Primary icons use the brand color, which is darker while loading. A disabled primary
        // icon falls back to grayscale 00.
        primary -> {
            if (enabled) {
                if (loading) ColorSpec.BrandPrimaryDark.value() else ColorSpec.BrandPrimaryRegular.value()
            } else {
                ColorSpec.SystemGrayscale00.value()
            }
        }
        else -> {
            // For non-primary icons only loading changes the fill, so enabled and disabled share
            // grayscale 00 and differ only by the alpha and elevation applied below.
            if (enabled) {
                if (loading) ColorSpec.SystemGrayscale20.value() else ColorSpec.SystemGrayscale00.value()
            } else {
                ColorSpec.SystemGrayscale00.value()
            }
        }
    }

    // The disabled check comes first, so a disabled primary icon gets grayscale 30 rather than
    // grayscale 00.
    val rippleColor = when {
        !enabled -> ColorSpec.SystemGrayscale30.value()
        primary -> ColorSpec.SystemGrayscale00.value()
        else -> ColorSpec.SystemGrayscale80.value()
    }

    val ripple = ripple(color = rippleColor)

    // Apply modifier with opacity for disabled state
    val iconModifier = if (!enabled) {
        // The alpha is appended after the caller's modifier, so the whole surface, icon included,
        // is drawn at 40% opacity.
        modifier.then(Modifier.alpha(0.4f))
    } else {
        modifier
    }

    // Use Surface for the menu icon
    Surface(
        onClick = onClick,
        modifier = iconModifier,
        shape = CircleShape,
        color = circleColor,
        elevation = if (enabled) elevation else 0.dp,
        interactionSource = interactionSource,
        indication = LocalIndication.current,
        enabled = enabled
    ) {
        // Clipping before the indication keeps the ripple inside the circle. Padding comes last,
        // so the box stays 36dp across while the icon, inset by (36 - 24) / 2 = 6dp on each side,
        // gets 24dp.
        IconBox(
            icon = slot,
            modifier = Modifier
                .size(MenuCircleSize)
                .background(circleColor, CircleShape)
                .clip(CircleShape)
                .indication(interactionSource, ripple)
                .padding(MenuIconPadding)
        )
    }
}

@Composable
@Preview(name = "Light", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "Dark", showBackground = true, backgroundColor = 0xFF000000)
internal fun MenuIconPreview() {
    PreviewThemeShopper {
        // Since paused starts false, the preview first shows Pause, and each click flips the flag
        // between Play and Pause.
        var paused by remember { mutableStateOf(false) }
        MenuIcon(
            slot = paused.toPlayPauseSlot(),
            primary = true,
            onClick = { paused = !paused }
        )
    }
}

// A paused state offers the play icon; a playing state offers pause.
private fun Boolean.toPlayPauseSlot(): IconSlot = if (this) Icons.Play else Icons.Pause
