package com.instacart.shopper.delivery

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The active delivery screen polls a certified delivery's status until the server reports it
 * completed; any other state, or none, keeps the polling going.
 */
@RunWith(RobolectricTestRunner::class)
class CertifiedStatusPollingTest {

  @Test
  fun pollingStopsOnlyWhenCompleted() {
    assertTrue(PollCompletedPredicate.test(CertifiedDeliveryStatus(state = CertifiedDeliveryState.completed)))
    assertFalse(PollCompletedPredicate.test(CertifiedDeliveryStatus(state = CertifiedDeliveryState.awaitingConfirmation)))
    assertFalse(PollCompletedPredicate.test(CertifiedDeliveryStatus(state = null)))
  }
}
