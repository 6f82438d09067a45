/*
 * Returns the primary, secondary and tertiary collector instances as a list, in that order.
 */
package com.alvotia.internal

internal object DefaultCollectorsProvider2 : () -> List<DataCollector> {
    override fun invoke() = listOf(
        PrimaryDataCollector.instance,
        SecondaryDataCollector.instance,
        TertiaryDataCollector.instance,
    )
}
