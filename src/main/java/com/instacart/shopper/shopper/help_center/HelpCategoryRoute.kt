/*
 * Route to the help center's your_safety category, passing the given data's screen name and
 * grouping as query parameters.
 */
package com.instacart.shopper.shopper.help_center

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

class HelpCategoryRoute(val data: ISHelpCenterScreen) : Route(
    path = "help",
    subPath = "category/your_safety",
    queryParams = listOf(
        "screen" to data.screenName,
        "grouping" to data.grouping
    )
) {
    val categorySlug: String = "your_safety"

    /**
     * categorySlug is fixed for every instance, so two routes are equal exactly when their data is
     * equal, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpCategoryRoute) return false
        if (data != other.data) return false
        return categorySlug == other.categorySlug
    }

    override fun hashCode(): Int {
        return data.hashCode() * 31 + categorySlug.hashCode()
    }

    override fun toString(): String {
        return "HelpCategoryRoute(data=$data, categorySlug=$categorySlug)"
    }
}
