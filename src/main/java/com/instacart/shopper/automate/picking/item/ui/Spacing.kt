package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Vertical gaps between the sections of the pick item screen.
 */
internal object Spacing {

    @Composable
    fun Large() {
        Spacer(Modifier.height(24.dp))
    }
}
