/*
 * Progress of a step, passed to the step indicator.
 */
package com.instacart.shopper.guarantee.offer

enum class StepState {
  TODO, ACTIVE, COMPLETED
}
