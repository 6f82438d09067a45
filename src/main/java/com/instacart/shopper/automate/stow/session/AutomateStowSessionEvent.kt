/*
 * Stow session events: a request to confirm closing, carrying the dialog's four string resource
 * ids, or a request to end the session identified by its stowage session id and batch.
 */
package com.instacart.shopper.automate.stow.session

import androidx.annotation.StringRes

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.transitioner.BatchId

sealed class AutomateStowSessionEvent : MviEvent() {

    data class ConfirmClose(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val confirmLabelRes: Int,
        @StringRes val cancelLabelRes: Int
    ) : AutomateStowSessionEvent()

    data class EndSession(val stowageSessionId: Long, val batchId: BatchId) :
        AutomateStowSessionEvent()

}
