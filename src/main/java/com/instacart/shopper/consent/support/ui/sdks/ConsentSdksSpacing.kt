package com.instacart.shopper.consent.support.ui.sdks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Divider

/**
 * The divider between two sections of the list, at the design system's default inset.
 */
@Composable
fun DividerDefault() {
    Divider()
}

/**
 * Space after a list's last item, so that it can scroll clear of the screen's bottom edge.
 */
object PageEndSpacer {
    @Composable
    fun Vertical() {
        Spacer(Modifier.height(24.dp))
    }
}
