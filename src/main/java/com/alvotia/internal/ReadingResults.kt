// The outcomes of a permission reading, each stored by its level.
package com.alvotia.internal

internal object AvailableResult : ReadingResult(0)

internal object FailedResult : ReadingResult(1)

internal object DeniedResult : ReadingResult(2)

internal object ReadingResultFactory {
    /**
     * The result stored under [level]; an unknown level throws, so the caller drops the stored value.
     */
    fun fromLevel(level: Int): ReadingResult =
        DefaultAnalyzers().firstOrNull { it.level == level }
            ?: throw IllegalArgumentException("Unknown reading level: $level")
}
