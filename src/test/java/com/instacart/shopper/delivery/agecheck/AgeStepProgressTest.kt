/*
 * Checks nextStep on lists of age steps, reading each step's state and comparing the types to show
 * every step stays in place.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.data.delivery.StepState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The age check screen moves through its steps with nextStep: the current step is done and the
 * following one opens only when it was still disabled.
 */
@RunWith(RobolectricTestRunner::class)
class AgeStepProgressTest {

  /**
   * Only the first two step types are used, so the enum needs at least two entries.
   */
  private val types = AgeStepType.entries

  @Test
  fun nextStepMarksCurrentDoneAndOpensTheDisabledNextOne() {
    val steps = listOf(
      AgeStep(types[0], StepState.EXPANDED),
      AgeStep(types[1], StepState.DISABLED),
      AgeStep(types[0], StepState.DISABLED),
    )

    val next = steps.nextStep(0)

    // Only the step right after index 0 opens. The third step, also disabled, stays disabled.
    assertEquals(listOf(StepState.DONE, StepState.EXPANDED, StepState.DISABLED), next.map { it.state })
    assertEquals(steps.map { it.type }, next.map { it.type })
  }

  @Test
  fun nextStepKeepsAFollowingStepThatIsNotDisabled() {
    val steps = listOf(
      AgeStep(types[0], StepState.EXPANDED),
      AgeStep(types[1], StepState.ERROR),
    )

    // A following step in ERROR is left as it is.
    assertEquals(listOf(StepState.DONE, StepState.ERROR), steps.nextStep(0).map { it.state })
  }

  @Test
  fun nextStepOnTheLastOrAMissingIndexChangesNothingElse() {
    val steps = listOf(
      AgeStep(types[0], StepState.DONE),
      AgeStep(types[1], StepState.EXPANDED),
    )

    // At the last index, only the current step is marked done.
    assertEquals(listOf(StepState.DONE, StepState.DONE), steps.nextStep(1).map { it.state })
    // An index past the end returns an equal list, and an empty list stays empty.
    assertEquals(steps, steps.nextStep(5))
    assertEquals(emptyList<AgeStep>(), emptyList<AgeStep>().nextStep(0))
  }
}
