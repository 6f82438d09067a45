/*
 * Internal view event that carries one required BatchEvaluationEndReason value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason

internal data class ConfirmDeclineEvent(
  val reason: BatchEvaluationEndReason
): ViewEvent()
