package com.instacart.design.compose.utils.internal

/**
 * [function] with its argument [value] already supplied. Being a data class, two bound functions
 * over equal values and the same function compare equal, which keeps click handlers stable
 * across recompositions.
 */
data class BoundFunction<T1, out T2>(
    val value: T1,
    val function: (T1) -> T2
) : () -> T2 {
    override fun invoke(): T2 {
        return function(value)
    }
}
