package kotlinx.io

import com.instacart.shopper.analytics.AnalyticsEvent

/**
 * An event of the edit-profile screen: [action] on the profile field named by [field] ("phone" or
 * "email").
 */
fun editProfileEvent(field: String, action: String): AnalyticsEvent =
    AnalyticsEvent(
        event = "edit_profile",
        action = action,
        properties = mapOf("field" to field),
    )
