package com.instacart.design.compose.foundation.sheet

/**
 * Inline class: a Float typed as an anchor, usually unboxed at runtime.
 */
@JvmInline
value class Anchor(val heightFraction: Float)

/**
 * The anchor that opens the sheet highest.
 */
fun Iterable<Anchor>.max(): Anchor = maxBy { it.heightFraction }
