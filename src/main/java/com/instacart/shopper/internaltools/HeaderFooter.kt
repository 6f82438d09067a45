package com.instacart.shopper.internaltools

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The space closing the tools list, so that its last row clears the system navigation bar that
 * the edge-to-edge screen draws under.
 */
@Composable
internal fun HeaderFooter() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(16.dp)
    )
}
