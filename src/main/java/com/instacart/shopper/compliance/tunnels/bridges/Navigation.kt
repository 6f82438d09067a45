/*
 * Wraps a deeplink route in an object whose own identity token makes every instance distinct, even
 * for the same URL.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.navigation.Route

class Navigation(
    val route: Route.DeepLink
) {
    /**
     * A new Any for each instance. Any compares by identity, so two separate Navigations never
     * match here.
     */
    val id = Any()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is Navigation -> {
                route == other.route && id == other.id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines the URL hash with the identity hash, which matches equals checking both.
        return (route.url.hashCode() * 31) + id.hashCode()
    }

    override fun toString(): String {
        return "Navigation(route=$route, id=$id)"
    }
}
