/*
 * Immutable screen state for batch feedback; defaults describe an empty, idle, error-free screen,
 * so each state sets only what it needs.
 */
package com.instacart.shopper.dashboard.batch_feedback

import androidx.annotation.ColorRes
import com.instacart.design.R

data class ISBatchFeedbackViewState(
    val title: String? = null,
    val timerText: String? = null,
    @ColorRes val timerTextColor: Int = R.color.ds_system_grayscale_00,
    @ColorRes val timerBackgroundColor: Int? = null,
    val rows: List<ISBatchFeedbackRow> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
