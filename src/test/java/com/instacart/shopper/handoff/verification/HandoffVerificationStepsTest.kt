/*
 * Calls the nextStep list extension on small step lists built from the first two
 * HandoffVerificationStepType entries and compares the resulting states. It also checks the text
 * that ConsultationRadioOneTitleFormatter produces.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.data.delivery.StepState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The handoff verification screen moves through its steps with nextStep, and titles the
 * prescription consultation by its RX number.
 */
@RunWith(RobolectricTestRunner::class)
class HandoffVerificationStepsTest {

  private val types = HandoffVerificationStepType.entries

  @Test
  fun nextStepMarksCurrentDoneAndOpensOnlyADisabledNextStep() {
    val steps = listOf(
      HandoffVerificationStep(types[0], StepState.EXPANDED, listOf("a")),
      HandoffVerificationStep(types[1], StepState.DISABLED),
      HandoffVerificationStep(types[0], StepState.DISABLED),
    )

    val next = steps.nextStep(0)

    // Step 0 goes from EXPANDED to DONE, and only the step right after it, which is DISABLED, is
    // opened; the third step stays DISABLED.
    assertEquals(listOf(StepState.DONE, StepState.EXPANDED, StepState.DISABLED), next.map { it.state })
    // Types and args are carried over unchanged.
    assertEquals(steps.map { it.type to it.args }, next.map { it.type to it.args })
    // A next step in ERROR stays in ERROR, because only a DISABLED step is opened.
    assertEquals(
      listOf(StepState.DONE, StepState.ERROR),
      listOf(
        HandoffVerificationStep(types[0], StepState.EXPANDED),
        HandoffVerificationStep(types[1], StepState.ERROR),
      ).nextStep(0).map { it.state }
    )
  }

  @Test
  fun nextStepOutsideTheListChangesNothing() {
    val steps = listOf(HandoffVerificationStep(types[0], StepState.EXPANDED))

    // An index past the end returns the list unchanged, and an empty list stays empty.
    assertEquals(steps, steps.nextStep(3))
    assertEquals(emptyList<HandoffVerificationStep>(), emptyList<HandoffVerificationStep>().nextStep(0))
  }

  @Test
  fun consultationTitleCarriesTheRxPrefixOnce() {
    assertEquals("RX#123", ConsultationRadioOneTitleFormatter("123").toString())
    // A number that already carries the RX# prefix does not get it a second time.
    assertEquals("RX#123", ConsultationRadioOneTitleFormatter("RX#123").toString())
  }
}
