/*
 * Builds a "security.verification" analytics event with type as the action, adding a lowercase
 * "medium" property only when a medium is given.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.security.verification.data.Medium
import java.util.Locale

internal fun verificationEvent(
    medium: Medium? = null,
    type: String,
): AnalyticsEvent =
    AnalyticsEvent(
        event = "security.verification",
        action = type,
        properties = listOfNotNull(
            medium?.let { "medium" to it.name.lowercase(Locale.ENGLISH) }
        ).toMap(),
    )
