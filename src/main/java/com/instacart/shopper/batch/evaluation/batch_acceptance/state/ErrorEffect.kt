/*
 * View effect carrying a non-null PresentableError for the view to present.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.core.errors.PresentableError

data class ErrorEffect(
  val presentableError: PresentableError
) : ViewEffect()
