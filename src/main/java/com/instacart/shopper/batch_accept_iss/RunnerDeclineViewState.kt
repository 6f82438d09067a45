package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn

/**
 * The runner screen's decline button: its label and the decline type that a tap sends.
 */
data class RunnerDeclineViewState(
    val declineButtonText: String,
    val declineType: BatchDeclineBtn.Type
)
