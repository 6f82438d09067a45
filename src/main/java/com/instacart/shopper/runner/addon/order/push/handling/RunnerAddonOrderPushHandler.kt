/*
 * Turns an incoming push of type runner_addon_orders_acceptance into a ShowSheetEvent posted
 * through the mutable helper. handlePush reads the runner_addon_order JSON string, collects every
 * entry of order_delivery_ids as a Long, reads batch_id, and posts only once both have parsed. The
 * returned Single emits true only after the event is posted; a wrong type, a missing payload, an
 * absent or empty ID array and any JSONException all yield false.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.shopper.log.Codeowner_sharedshopper_runner_addon_order_push_handlingimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single
import org.json.JSONException
import org.json.JSONObject

internal class RunnerAddonOrderPushHandler(
    private val helper: MutableRunnerAddonOrderPushHelper
) : PushHandler {

    // The code owner's team logger when a team is set, otherwise the default logger
    private val logger: Logger
        get() {
            val team: Team? = Codeowner_sharedshopper_runner_addon_order_push_handlingimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun handlePush(data: Map<String, String>, inForeground: Boolean): Single<Boolean> {

        val pushId = data["shopper_push_id"]

        // Other push types return false before anything is logged.
        if (data["type"] != "runner_addon_orders_acceptance") {
            return Single.just(false)
        }

        logger.v(
            "Addon order push received",
            LogValue("bg", inForeground.toString()),
            LogValue("id", pushId.toString()),
            LogValue("data", data.toString())
        )

        val payload = data["runner_addon_order"]

        if (payload.isNullOrEmpty()) {
            logger.w("Missing addon order JSON block")
            return Single.just(false)
        }

        try {
            val json = JSONObject(payload)

            // optJSONArray gives null when the key is absent or isn't an array, so both cases fall
            // into the empty check below.
            val orderList = json.optJSONArray("order_delivery_ids")

            if (orderList == null || orderList.length() == 0) {
                logger.w("Invalid addon order push notification, no IDs")
                return Single.just(false)
            }

            val orderIds = ArrayList<Long>(orderList.length())

            for (i in 0 until orderList.length()) {
                // getLong throws JSONException for a non-numeric element, and that turns the whole
                // push into false.
                orderIds.add(orderList.getLong(i))
            }

            // batch_id is read after the IDs but before posting, so a missing batch_id posts
            // nothing.
            val batchId = json.getLong("batch_id")

            helper.postEvent(
                ShowSheetEvent(
                    batchId = batchId,
                    deliveryIds = orderIds
                )
            )

        } catch (e: JSONException) {
            logger.w(e, "Error parsing JSON addon order data from push notification")
            return Single.just(false)
        }

        return Single.just(true)
    }
}
