/*
 * Lays out a full-width, horizontally scrolling row of pills, one lazy item per PillSpec in list
 * order. Pills are spaced 6dp apart, and the row has padding at the start, top and bottom but none
 * at the end.
 */
package com.instacart.shopper.shopping.list.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.specs.PillSpec

@Composable
fun PillsContainer(pills: List<PillSpec>) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Each spec gets its own item call; an empty list gives an empty padded row.
        for (pillSpec in pills) {
            item {
                Pill(spec = pillSpec)
            }
        }
    }
}
