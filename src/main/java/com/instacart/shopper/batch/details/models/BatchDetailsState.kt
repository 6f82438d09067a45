/*
 * Screen state; both fields default to null when not supplied.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.organisms.specs.AlertSpec

data class BatchDetailsState(
    val batchDetails: BatchDetails? = null,
    val alertSpec: AlertSpec? = null
)
