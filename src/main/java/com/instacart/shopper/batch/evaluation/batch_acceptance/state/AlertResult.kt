/*
 * View result carrying an optional AlertSpec, with the same single field as AlertEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.design.compose.organisms.specs.AlertSpec

data class AlertResult(val alertSpec: AlertSpec?) : ViewResult()
