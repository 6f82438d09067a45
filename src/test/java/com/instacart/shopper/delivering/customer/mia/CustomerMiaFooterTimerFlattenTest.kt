/*
 * Checks the MIA footer timer, which turns a delivery's timer start date into a stream of
 * (delivery, remaining milliseconds) pairs measured against MIA_WAIT_MILLIS: an expired timer
 * gives one zero tick and ends, and a fresh one starts near the full wait.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CustomerMiaFooterTimerFlattenTest {

  private fun delivery(startedAt: Date) =
    ISOrderDelivery(id = 7L, clientSettings = OrderDeliveryClientSettings(miaStartTimerDate = startedAt))

  @Test
  fun aTimerStartedLongerAgoThanTheWaitGivesOneTickAtZeroAndEnds() {
    val wait = CustomerMiaFooterTimerFlatten.MIA_WAIT_MILLIS
    // Started one second past the whole wait, so nothing remains.
    val delivery = delivery(Date(System.currentTimeMillis() - wait - 1_000L))

    val ticks = CustomerMiaFooterTimerFlatten.apply(delivery).toList().blockingGet()

    // A single pair at zero. toList only returns once the stream completes, so this also proves
    // the stream ends.
    assertEquals(listOf(delivery to 0L), ticks)
  }

  @Test
  fun aTimerStartedNowCountsDownFromTheWholeWait() {
    val wait = CustomerMiaFooterTimerFlatten.MIA_WAIT_MILLIS
    val delivery = delivery(Date())

    val (tickDelivery, remaining) = CustomerMiaFooterTimerFlatten.apply(delivery).blockingFirst()

    assertEquals(delivery, tickDelivery)
    // Allows five seconds for the time that passes between building the delivery and the first
    // tick.
    assertTrue("remaining $remaining", remaining in (wait - 5_000L)..wait)
  }
}
