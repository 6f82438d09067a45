/*
 * Holds the shift feedback endpoint untyped; callers cast it back before use.
 */
package com.instacart.shopper.shift_feedback

class FeedbackRepoApiImpl(
    @JvmField
    val endpoint: Any
)
