/*
 * Wraps a card spec and modifier so that Addresses can be rendered later as a parameterless
 * composable call.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AddressesSlot(
    private val spec: BatchCardSpec,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        Addresses(spec = spec, modifier = modifier)
    }
}
