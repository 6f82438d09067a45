/*
 * Declares what a parent must supply: a ProgressTrackerAnalyticsImpl, through
 * shiftFeedbackComponent.
 */
package com.instacart.shopper.shift_feedback

import com.instacart.shopper.progress.tracker.ProgressTrackerAnalyticsImpl

interface ShiftFeedbackComponent {
    interface Parent {
        fun shiftFeedbackComponent(): ProgressTrackerAnalyticsImpl
    }
}
