/*
 * Draws a 48 dp circular camera control with a centred 24 dp tinted icon, using different
 * background and icon colours when enabled or disabled. A tap on an enabled button first plays a
 * predefined haptic effect through the remembered vibrator, then calls the caller's onClick. When
 * disabled, the clickable modifier ignores taps. A preview shows two buttons side by side in the
 * shopper theme.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.rememberVibrator

/**
 * Public outer diameter of the button; with the 24 dp icon centred inside, 12 dp of background
 * shows on each side.
 */
val SECONDARY_CAMERA_BUTTON_SIZE = 48.dp

@Composable
internal fun SecondaryCameraButton(
    icon: Icons,
    contentDescription: TextSpec,
    onClick: () -> Unit,
    enabled: Boolean = true,
    vibrationEffect: EffectTypeCompat = EffectTypeCompat.Click
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // Both colours are picked from enabled on each recomposition, so changing enabled restyles the
    // button without extra state.
    val backgroundColor =
        if (enabled) BUTTON_LIGHT_COLOR_ENABLED.value() else BUTTON_LIGHT_COLOR_DISABLED.value()
    val foregroundColor =
        if (enabled) BUTTON_DARK_COLOR_ENABLED.value() else BUTTON_DARK_COLOR_DISABLED.value()

    val vibrator = rememberVibrator()
    val shape = CircleShape
    // Modifier order matters: background paints the circle first, clip then keeps the indication
    // drawn after it inside the circle, and clickable comes last with the button role for
    // accessibility.
    Box(
        modifier = Modifier
            .size(SECONDARY_CAMERA_BUTTON_SIZE)
            .background(color = backgroundColor, shape = shape)
            .clip(shape)
            .indication(interactionSource, indication)
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    // Haptic feedback before forwarding the click
                    vibrator.vibrate(VibrationEffectCompat.Predefined(vibrationEffect))
                    onClick()
                }
            ),
        contentAlignment = Alignment.Center,
        content = {
            Icon(
                icon = icon,
                contentDescription = contentDescription,
                tint = foregroundColor,
                modifier = Modifier.size(24.dp)
            )
        }
    )
}

/**
 * Uses the first and last Icons entries, with the default enabled state and Click vibration.
 */
@Preview
@Composable
private fun SecondaryCameraButtonPreview() {
    PreviewThemeShopper {
        val textSpec = TextSpec("Flash")

        Row {
            SecondaryCameraButton(
                icon = Icons.entries.first(),
                contentDescription = textSpec,
                onClick = {}
            )

            Spacer(modifier = Modifier.width(24.dp))

            SecondaryCameraButton(
                icon = Icons.entries.last(),
                contentDescription = textSpec,
                onClick = {}
            )
        }
    }
}
