/*
 * Event carrying the DialogSpec of a dialog to be shown, compared by spec.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.DialogSpec

data class ShowDialogEvent(
    val dialogSpec: DialogSpec,
): ViewEvent()
