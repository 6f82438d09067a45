/*
 * Tests OmegaConditionHandoffVerificationsComplete on curbside states built with chosen handoff
 * verifications. It answers true only when each verification is marked complete, and throws
 * OmegaCheckException for a state of another kind. The helper passes the same state as both
 * arguments, so the test doesn't depend on which one the condition reads.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCancelledOrder
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification.Identity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmegaConditionHandoffVerificationsCompleteTest {

  /**
   * The varargs become the meta's handoffVerifications in the order given; the batch id is fixed.
   */
  private fun curbside(vararg verifications: Verification) = OmegaStateFindCustomerCurbside(
    _id = "curbside",
    _type = OmegaState.Type.Atomic,
    _screen = null,
    _events = emptyMap(),
    _meta = OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside(
      batchIds = listOf(7L),
      handoffVerifications = verifications.toList(),
    ),
  )

  /**
   * No move arguments are given; only the state's meta decides the answer.
   */
  private fun check(state: OmegaState<*>) = OmegaConditionHandoffVerificationsComplete()
    .check(state, state, OmegaCondition.Name.HandoffVerificationsComplete, null)

  @Test
  fun handoffMayProceedOnlyWhenEveryVerificationIsComplete() {
    // Both verifications complete, so handoff may proceed.
    assertTrue(check(curbside(Verification(Identity.ALCOHOL_ID, true), Verification(Identity.COSTCO_BUSINESS, true))))
    // A single incomplete verification is enough to make the answer false.
    assertFalse(check(curbside(Verification(Identity.ALCOHOL_ID, true), Verification(Identity.COSTCO_BUSINESS, false))))
  }

  @Test(expected = OmegaCheckException::class)
  fun aStateOtherThanCurbsideIsRefused() {
    // A cancelled-order state is not curbside, so the condition throws instead of answering.
    check(
      OmegaStateCancelledOrder(
        _id = "cancelled",
        _type = OmegaState.Type.Atomic,
        _screen = null,
        _events = emptyMap(),
        _meta = OmegaStateCancelledOrder.MetaCancelledOrder(batchIds = listOf(7L)),
      )
    )
  }
}
