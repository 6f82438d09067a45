/*
 * Adapts a no-argument function to a one-argument function type, ignoring the argument.
 */
package com.instacart.design.compose.utils.internal

data class UnboundFunction<in T, out R>(
    val function: () -> R
) : (T) -> R {
    override fun invoke(value: T): R {
        return function()
    }
}
