package com.instacart.shopper.shift_feedback

/**
 * Typed as Any; the activity casts it to ShiftFeedbackEndpoint at each use.
 */
internal class FeedbackRepoApiImpl(
    @JvmField
    val endpoint: Any
)
