/*
 * View event carrying an optional AlertSpec; a null spec is allowed.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.design.compose.organisms.specs.AlertSpec

data class AlertEvent(val alertSpec: AlertSpec?) : ViewEvent()
