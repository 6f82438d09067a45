/*
 * Infix helper that binds a receiver value to a single-argument function.
 */
package com.instacart.design.compose.utils

import com.instacart.design.compose.utils.internal.BoundFunction

infix fun <T1, T2> T1.into(function: (T1) -> T2): BoundFunction<T1, T2> {
    return BoundFunction(this, function)
}
