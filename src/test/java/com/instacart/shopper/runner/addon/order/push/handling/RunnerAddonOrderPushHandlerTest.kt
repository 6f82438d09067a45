/*
 * Drives the add-on order push handler with hand-built push data and watches the helper's
 * notifications stream. A push of the acceptance type is handled when its payload has a batch id
 * and a non-empty list of numeric delivery ids; it then posts one ShowSheetEvent. Every other case
 * tried here returns false and posts nothing.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RunnerAddonOrderPushHandlerTest {

    private val helper = RunnerAddonOrderPushHelperImpl()
    private val handler = RunnerAddonOrderPushHandler(helper)

    /**
     * Builds the data map of a push; a null payload leaves the runner_addon_order key out
     * altogether. blockingGet waits for the handler's answer of whether the push was handled.
     */
    private fun push(payload: String?, type: String = "runner_addon_orders_acceptance"): Boolean {
        val data = mutableMapOf("type" to type, "shopper_push_id" to "p1")
        if (payload != null) data["runner_addon_order"] = payload
        return handler.handlePush(data, true).blockingGet()
    }

    @Test
    fun anAddonOrderPushPostsTheSheetEventWithItsBatchAndDeliveries() {
        val events = helper.notifications.test()

        assertTrue(push("""{"batch_id": 42, "order_delivery_ids": [7, 8]}"""))

        assertEquals(listOf(ShowSheetEvent(42L, arrayListOf(7L, 8L))), events.values())
    }

    @Test
    fun otherPushesAndBrokenPayloadsPostNothing() {
        val events = helper.notifications.test()

        // Rejected in turn: a different push type, no payload, an empty id list, a missing batch
        // id and a non-numeric id.
        assertFalse(push("""{"batch_id": 42, "order_delivery_ids": [7]}""", type = "batch_offer"))
        assertFalse(push(null))
        assertFalse(push("""{"batch_id": 42, "order_delivery_ids": []}"""))
        assertFalse(push("""{"order_delivery_ids": [7]}"""))
        assertFalse(push("""{"batch_id": 42, "order_delivery_ids": ["x"]}"""))

        assertTrue(events.values().isEmpty())
    }
}
