package com.instacart.shopper.delivering.intro

import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The delivery list's filter pills map the server's filter status to the progress the intro
 * screen shows; an unknown filter shows none.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryIntroFilterStatusTest {

  @Test
  fun eachKnownFilterMapsToItsProgressStatus() {
    assertEquals(Status.Pending, FilterStatus.FILTER_STATUS_PENDING.toDeliveryProgressStatus())
    assertEquals(Status.InProgress, FilterStatus.FILTER_STATUS_IN_PROGRESS.toDeliveryProgressStatus())
    assertEquals(Status.Delivered, FilterStatus.FILTER_STATUS_DELIVERED.toDeliveryProgressStatus())
    assertEquals(Status.ReAttempt, FilterStatus.FILTER_STATUS_REATTEMPT.toDeliveryProgressStatus())
  }

  @Test
  fun unknownFilterHasNoStatus() {
    assertNull(FilterStatus.FILTER_STATUS_UNKNOWN.toDeliveryProgressStatus())
  }
}
