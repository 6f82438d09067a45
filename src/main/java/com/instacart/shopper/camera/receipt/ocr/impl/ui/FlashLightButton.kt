/*
 * Shows a 48dp camera button that toggles the flashlight. The caller owns the flash state: it
 * passes isFlashOn in and receives taps through onClick. This button does not change the flash
 * itself. It only picks its icon and spoken label from the current state and passes a tick
 * vibration effect to SecondaryCameraButton.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.shopper.camera.receipt.ocr.impl.R

@Composable
internal fun FlashLightButton(
    isFlashOn: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(modifier = modifier.size(48.dp)) {
        // When isFlashOn is true, the icon and label describe turning the flash off; otherwise the
        // label says to turn it on.
        SecondaryCameraButton(
            icon = if (isFlashOn) Icons.FlashOff else Icons.Speed,
            contentDescription = ResourceText(
                if (isFlashOn) R.string.camera_ocr_turn_flash_off else R.string.camera_ocr_turn_flash_on
            ),
            onClick = onClick,
            vibrationEffect = EffectTypeCompat.Tick
        )
    }
}
