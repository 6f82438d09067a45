/*
 * Fills the available space with a center-aligned Box whose look comes from scanViewModifier,
 * given true plus the caller's background and border colors.
 */
package com.instacart.shopper.scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BarcodeScanPreview(
   backgroundColor: Color,
   borderColor: Color
) {
    // The content lambda is empty, so only what the modifier draws is visible.
    Box(
      modifier = scanViewModifier(Modifier.fillMaxSize(), true, backgroundColor, borderColor),
      contentAlignment = Alignment.Center
    ) {
    }
}
