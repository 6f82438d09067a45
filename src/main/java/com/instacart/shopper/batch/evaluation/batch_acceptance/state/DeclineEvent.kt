/*
 * Public view event carrying a required BatchEvaluationEndReason, unlike the internal
 * ConfirmDeclineEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason

data class DeclineEvent(
  val reason: BatchEvaluationEndReason
): ViewEvent()
