/*
 * Holds the settings for one camera circle button, built by callers and read by
 * CameraCircleButton.
 */
package com.instacart.design.organisms.camera.internal

import com.instacart.design.compose.atoms.IconSlot

internal data class CameraCircleButtonSpec(
    val icon: IconSlot,
    val contentDescription: String? = null,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val primary: Boolean = false
)
