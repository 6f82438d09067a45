/*
 * Tests that OmegaConditionCheckerImpl hands each check to the checker registered under the
 * condition's name and returns that checker's answer. A name with no registered checker throws
 * NotImplementedError. OmegaConditionCanTransition throws OmegaCheckException for a
 * cancelled-order state, whose meta offers no transition check. Every case uses cancelled-order
 * states that differ only by id.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCancelledOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmegaConditionCheckerImplTest {

  private fun state(id: String) = OmegaStateCancelledOrder(
    _id = id,
    _type = OmegaState.Type.Atomic,
    _screen = null,
    _events = emptyMap(),
    _meta = OmegaStateCancelledOrder.MetaCancelledOrder(batchIds = listOf(7L)),
  )

  @Test
  fun checkGoesToTheCheckerRegisteredForTheConditionName() {
    val seen = mutableListOf<Pair<OmegaCondition.Name, String>>()
    val recording = object : OmegaConditionChecker {
      override fun check(
        state: OmegaState<*>,
        otherState: OmegaState<*>,
        name: OmegaCondition.Name,
        arguments: OmegaConditionChecker.MoveArguments?,
      ): Boolean {
        // Records the name and the other state's id, so the test sees which call reached the
        // checker, with what, and in what order.
        seen += name to otherState.id
        // The answer depends on the name, so the two calls give different results, which shows the
        // result is passed back.
        return name == OmegaCondition.Name.NoDeliveriesStarted
      }
    }
    // One recording checker under two names, so only the name lookup decides which calls reach it.
    val checker = OmegaConditionCheckerImpl(
      linkedMapOf(
        OmegaCondition.Name.NoDeliveriesStarted to recording,
        OmegaCondition.Name.NoDeliveriesCompleted to recording,
      )
    )

    assertTrue(checker.check(state("a"), state("b"), OmegaCondition.Name.NoDeliveriesStarted, null))
    assertFalse(checker.check(state("a"), state("c"), OmegaCondition.Name.NoDeliveriesCompleted, null))
    // Both calls reached the checker in call order, each with its own target id, "b" then "c".
    assertEquals(
      listOf(OmegaCondition.Name.NoDeliveriesStarted to "b", OmegaCondition.Name.NoDeliveriesCompleted to "c"),
      seen,
    )
  }

  @Test(expected = NotImplementedError::class)
  fun aConditionWithNoCheckerIsNotImplemented() {
    // With nothing registered, the lookup finds no checker and NotImplementedError is thrown
    // rather than false returned.
    OmegaConditionCheckerImpl(linkedMapOf())
      .check(state("a"), state("b"), OmegaCondition.Name.ReceiptSanityCheckRequired, null)
  }

  @Test(expected = OmegaCheckException::class)
  fun canTransitionRefusesAStateWhoseMetaHasNoTransitionCheck() {
    // The cancelled-order meta has no transition check, so the check throws rather than answering
    // false.
    OmegaConditionCanTransition()
      .check(state("a"), state("b"), OmegaCondition.Name.NoDeliveriesStarted, null)
  }
}
