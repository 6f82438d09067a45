package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed class SearchHint {
    data class Single(val hint: TextSpec) : SearchHint() {
        override fun equals(other: Any?): Boolean {
            return when {
                (this === other) -> true
                (other is Single) -> (hint == other.hint)
                else -> false
            }
        }
    }

    /**
     * Rotating keeps identity equality, so two separate instances are never equal, while Single
     * compares only its hint. The hints in options take turns; each shows for delay, then the next
     * comes in over animationDuration.
     */
    class Rotating(
        val options: List<TextSpec>,
        val delay: Duration,
        val animationDuration: Duration,
    ) : SearchHint()

    companion object {
        val DefaultDebounceTime = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
