package com.instacart.shopper.report.incident.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Empty vertical gap of the given height between list items.
 */
@Composable
internal fun Space(height: Dp) {
    Spacer(Modifier.height(height))
}
