/*
 * Describes a timed toast with an optional icon and action, and overrides the generated hashCode
 * and toString so both include a background color slot fixed at null.
 */
package com.instacart.shopper.empty_state_recommendations.epoxy

import com.instacart.design.icon.IconResource

data class EmptyStateRecommendationToast(
    val icon: IconResource?,
    val text: String,
    val toastDurationSeconds: Int,
    val action: Action?,
    val onDismissed: () -> Unit
) {

    // The background color slot is always null; it still takes part in hashing and the string form.
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = result * 31 + text.hashCode()
        result = result * 31 + toastDurationSeconds
        // The null slot adds 0, but this extra multiply still shifts every earlier term one place,
        // as a real field would.
        result = result * 31
        result = result * 31 + (action?.hashCode() ?: 0)
        result = result * 31 + onDismissed.hashCode()
        return result
    }

    override fun toString(): String =
        "EmptyStateRecommendationToast(icon=$icon, text=$text, toastDurationSeconds=$toastDurationSeconds, " +
            "backgroundColor=null, action=$action, onDismissed=$onDismissed)"

    data class Action(
        val text: String,
        val onSelected: () -> Unit
    )
}
