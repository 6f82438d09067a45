package com.instacart.shopper.analytics.structured

/**
 * batchId is nullable here, unlike the other returns events. Name and action are always required.
 */
data class StructuredEventReturnsOrientationPolicy(
  val batchId: Long?,
  val name: Name,
  val action: Action,
) : StructuredEvent {
  enum class Name {
    // While grabbing the physical card
    PHYSICAL_CARD,

    // While doing a new return
    NEW_RETURN
  }

  enum class Action {
    // Action taken when appearing onto the screen
    APPEARED,

    // Action taken when accepting this change to the user
    ACCEPTED,

    // Action taken when canceling this change to the user
    CANCELLED
  }
}
