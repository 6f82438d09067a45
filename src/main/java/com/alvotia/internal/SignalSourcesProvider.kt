/*
 * Returns a new list of the three signal sources, in fixed order.
 */
package com.alvotia.internal

internal object SignalSourcesProvider : () -> List<SignalSource> {
    override fun invoke() = listOf(
        SignalSourceA,
        SignalSourceB,
        SignalSourceC
    )
}
