/*
 * Lays out a batch card's body as a top-aligned, start-aligned column: a top row, subtitle,
 * overview items, addresses, and then an optional footer. Only TopRow receives the event sink, so
 * it is the only child here that can emit card events.
 */
package com.instacart.shopper.batch.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline

internal class CardContentSlot(
    private val spec: BatchCardSpec,
    private val events: (BatchCardEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopRow(
                spec = spec,
                events = events,
                modifier = Modifier.padding(top = Keyline),
            )

            Subtitle(
                spec = spec,
                modifier = Modifier.padding(horizontal = Keyline),
            )

            // Padding modifiers chain, so the 8.dp top padding and the Keyline horizontal padding
            // both apply, and neither replaces the other.
            OverviewItems(
                spec = spec,
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = Keyline),
            )

            Addresses(
                spec = spec,
                modifier = Modifier.padding(top = 8.dp, bottom = Keyline).padding(horizontal = Keyline),
            )

            // When footerItem is null, nothing is emitted and the addresses block, with its bottom
            // Keyline padding, ends the column; a present footer spans the full width without the
            // Keyline inset.
            spec.footerItem?.let { footerItem ->
                FooterItem(
                    spec = footerItem,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
