/*
 * Effect carrying the DialogSpec that describes the dialog the view should show.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.DialogSpec

data class ShowDialogEffect(
    val dialogSpec: DialogSpec,
) : ViewEffect()
