/*
 * Wraps an Int id as its own type, unboxed where possible.
 */
package com.instacart.shopper.ids.compose.text

import kotlin.jvm.JvmInline

@JvmInline
value class StyleResource(
    val id: Int
)
