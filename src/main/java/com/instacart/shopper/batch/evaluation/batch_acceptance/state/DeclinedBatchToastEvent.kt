/*
 * View event bundling an end reason, display Text and a no-argument callback.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.design.atoms.Text
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason

data class DeclinedBatchToastEvent(
  val reason: BatchEvaluationEndReason,
  val text: Text,
  val onFinished: Function0<Unit>,
) : ViewEvent()
