/*
 * Shows a notification for push payloads whose "type" is one of the listed rating-forgiveness
 * types and reports whether it did so. Pushes of any other type are left for other handlers by
 * returning false.
 */
package com.instacart.shopper.rating.forgiveness

import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single
import kotlin.random.Random

class RatingForgivenessPushHandler(
    private val pushRenderer: DefaultPushRenderer
) : PushHandler {

    private val ratingForgivenessTypes = arrayOf("chronically_low_rater", "customer_fraud", "low_stock", "severe_weather", "correct_replacement")
    override fun handlePush(data: Map<String, String>, fromTapAction: Boolean): Single<Boolean> {
        // A payload with no "type" key yields null, which is not in the array, so it returns
        // false.
        return if (data["type"] in ratingForgivenessTypes) {
            pushRenderer.showNotification(
                data,
                null,
                0,
                Random.nextInt(Int.MAX_VALUE),
                "rating_forgiveness",
                null,
                null
            )
            Single.just(true)
        } else {
            Single.just(false)
        }
    }
}
