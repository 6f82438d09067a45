/*
 * Supplies a composable sample that renders ReplacementOptionSlot, built from null and a fixed
 * sample name, inside a 48 dp content box.
 */
package com.instacart.shopper.picking.select.replacement.options.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox

internal val replacementOptionSlotSample: @Composable () -> Unit
    @Composable
    get() = {
        ContentBox(
            contentSlot = ReplacementOptionSlot(null, "Sample Replacement Item"),
            modifier = Modifier.size(48.dp)
        )
    }
