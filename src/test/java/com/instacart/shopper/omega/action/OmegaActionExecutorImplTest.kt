/*
 * Tests how OmegaActionExecutorImpl dispatches an action name. An executor registered in the map
 * for that name handles it, and its returned machine comes back as is. With an empty map the
 * built-in handling of two action names refuses the move between the two cancelled-order states by
 * throwing OmegaMoveException. The machine holds states "a" and "b", which differ only by id.
 */
package com.instacart.shopper.omega.action

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.omega.OmegaMachine
import com.instacart.shopper.omega.OmegaMoveException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCancelledOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmegaActionExecutorImplTest {

  /**
   * A cancelled-order state with one batch id; the id is the only thing that varies between
   * states.
   */
  private fun state(id: String) = OmegaStateCancelledOrder(
    _id = id,
    _type = OmegaState.Type.Atomic,
    _screen = null,
    _events = emptyMap(),
    _meta = OmegaStateCancelledOrder.MetaCancelledOrder(batchIds = listOf(7L)),
  )

  private val machine = OmegaMachine("1", "m", "a", listOf(state("a"), state("b")))

  @Test
  fun aRegisteredExecutorTakesItsActionBeforeTheBuiltInOne() {
    // A distinct instance, so assertSame shows the registered executor's result is returned
    // untouched.
    val updated = machine.copy(currentStateId = "b")
    val seen = mutableListOf<OmegaAction.Name>()
    val registered = object : OmegaActionExecutor {
      override fun execute(
        state: OmegaState<*>,
        targetState: OmegaState<*>,
        name: OmegaAction.Name,
        machine: OmegaMachine,
      ): OmegaMachine {
        // Records the name so the test can check it was called exactly once, with this action.
        seen += name
        return updated
      }
    }
    val executor = OmegaActionExecutorImpl(
      ImmutableMap.of(OmegaAction.Name.MarkDeliveryStatusReturning, registered)
    )

    val result = executor.execute(state("a"), state("b"), OmegaAction.Name.MarkDeliveryStatusReturning, machine)

    assertSame(updated, result)
    assertEquals(listOf(OmegaAction.Name.MarkDeliveryStatusReturning), seen)
  }

  @Test(expected = OmegaMoveException::class)
  fun markingADeliveryReturningRefusesAMoveToAnotherState() {
    // The empty map forces the built-in path, which refuses this move from "a" to "b".
    OmegaActionExecutorImpl(ImmutableMap.of())
      .execute(state("a"), state("b"), OmegaAction.Name.MarkDeliveryStatusReturning, machine)
  }

  @Test(expected = OmegaMoveException::class)
  fun markingInProgressRefusesAStateThatIsNotTheDeliveryList() {
    // "b" is a cancelled-order state, not the delivery list, so MarkStatusInProgress refuses it.
    OmegaActionExecutorImpl(ImmutableMap.of())
      .execute(state("a"), state("b"), OmegaAction.Name.MarkStatusInProgress, machine)
  }
}
