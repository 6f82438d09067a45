/*
 * Two round avatar diameters: Large at 48dp and Small at 32dp.
 */
package com.instacart.design.compose.atoms.images

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Diameters of round avatars.
 */
enum class RoundAvatarSize(val size: Dp) {
    Large(48.dp),
    Small(32.dp),
}
