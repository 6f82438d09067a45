/*
 * Captures a spec and an event sink so that CardContent can be rendered later through a
 * parameterless composable invoke.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.Composable

internal class CardContentCall(
    private val spec: BatchCardSpec,
    private val events: (BatchCardEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CardContent(
            spec = spec,
            events = events,
        )
    }
}
