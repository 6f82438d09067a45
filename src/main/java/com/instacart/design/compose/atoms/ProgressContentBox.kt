package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

/**
 * The container is always centered and its size comes only from the modifier.
 */
@Composable
fun ProgressContentBox(
    progressContentSlot: ProgressContentSlot,
    progress: Float,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        with(progressContentSlot) { Content(progress) }
    }
}
