/*
 * Checks the seen-batch record in DeliveryOrientationPrefImpl, which decides whether the return
 * policy orientation may show, against the test application's shared preferences.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.sharedprefs.ShopperSharedPrefsWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The return policy orientation is shown once per batch, and for at most three batches.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnOrientationSeenBatchesTest {

  private val pref = DeliveryOrientationPrefImpl(ShopperSharedPrefsWrapper(RuntimeEnvironment.getApplication()))

  @Test
  fun aSeenBatchIsNotShownAgain() {
    assertTrue(pref.canShowReturnPolicyOrientation(7L).blockingGet())
    pref.markSeen(7L).blockingAwait()
    assertFalse(pref.canShowReturnPolicyOrientation(7L).blockingGet())
  }

  @Test
  fun noBatchIsShownAfterThreeWereSeen() {
    pref.markSeen(1L).blockingAwait()
    pref.markSeen(2L).blockingAwait()
    // With two batches seen, an unseen batch may still show. Marking a third one seen closes it
    // for batch 4 too, though batch 4 was never seen.
    assertTrue(pref.canShowReturnPolicyOrientation(4L).blockingGet())
    pref.markSeen(3L).blockingAwait()
    assertFalse(pref.canShowReturnPolicyOrientation(4L).blockingGet())
  }
}
