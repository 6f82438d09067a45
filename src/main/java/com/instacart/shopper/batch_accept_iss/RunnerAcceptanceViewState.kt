package com.instacart.shopper.batch_accept_iss

import java.util.Date

/**
 * What the runner acceptance screen shows for one load, before it becomes the screen-load result.
 */
data class RunnerAcceptanceViewState(
    val title: String,
    val orderDetails: String?,
    val mainImage: Int?,
    val interruptionFooter: String?,
    val customerArrivedAt: Date?,
    val declineViewState: RunnerDeclineViewState?,
    val acceptConfirmation: ConfirmDialogViewState?,
    val acceptButtonText: String
)
