package com.instacart.shopper.reconciliation.survey

import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

sealed interface StepIndex {
  val intermediary: Intermediary

  data class Intro(override val intermediary: Intermediary) : StepIndex
  data class InfoStep(
    override val intermediary: Intermediary,
    val index: Int,
    val feedbacks: Map<Int, ShopperFeedback>
  ) : StepIndex

  // Moves to the next issue, staying on the last one once the end of the survey is reached.
  val next: InfoStep get() {
    // Feedback gathered so far is carried into the next step unchanged.
    return when (this) {
      is InfoStep -> copy(
          index = index + 1,
          feedbacks = feedbacks
      ).takeIf {
        // `index` is the current step's, not the copy's. With 3 issues, index 1 moves to 2 and
        // index 2 stays.
        index + 1 < intermediary.survey.issues.size
      } ?: this
      is Intro -> InfoStep(
          intermediary = intermediary,
          index = 0,
          feedbacks = emptyMap()
      )
    }
  }
}
