/*
 * Shows a row of regular-size loading dots centred across the full width, padded above and below
 * by the keyline, and draws nothing at all when show is false.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

/**
 * Loading dots centred across the width, drawn only while [show] is true.
 */
@Composable
fun Loader(show: Boolean, modifier: Modifier = Modifier) {
    // When show is false nothing is emitted, so the loader takes up no space.
    if (show) {
        // The caller's modifier comes first, then full width and keyline padding; centre alignment
        // puts the dots in the middle.
        Box(
            modifier = modifier.fillMaxWidth().padding(vertical = Keyline),
            contentAlignment = Alignment.Center,
        ) {
            // The dots' color and size are fixed here and not exposed to callers.
            LoadingDots(
                spec = LoadingDotsSpec(
                    contentColor = ColorSpec.SystemGrayscale99,
                    size = LoadingDotsSpec.Size.Regular,
                )
            )
        }
    }
}
