package com.alvotia.internal

internal object DefaultAnalyzers : () -> List<ReadingResult> {
    override fun invoke(): List<ReadingResult> {
        // A new list on each call, in this fixed order.
        return listOf(AvailableResult, FailedResult, DeniedResult)
    }
}
