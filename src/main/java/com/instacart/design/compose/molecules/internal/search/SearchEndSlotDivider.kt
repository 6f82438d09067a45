/*
 * Draws a thin vertical line followed by an 8 dp gap, used to separate items in the end slot of a
 * search bar row.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec

@Composable
internal fun RowScope.SearchEndSlotDivider() {
    // A 1 by 24 dp line that centres itself vertically, whatever alignment the row uses for its
    // other children.
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(24.dp)
            .align(Alignment.CenterVertically)
            .background(ColorSpec.SystemGrayscale20.value())
    )
    // Keeps the next item from touching the line.
    Spacer(Modifier.width(8.dp))
}
