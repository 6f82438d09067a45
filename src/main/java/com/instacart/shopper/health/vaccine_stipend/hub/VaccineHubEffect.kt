/*
 * Holds one-shot outcomes the activity acts on: closing the screen, or opening a deep link.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.instacart.shopper.navigation.Route

sealed class VaccineHubEffect {
    class CloseScreen : VaccineHubEffect()
    data class NavigateToRoute(val route: Route.DeepLink) : VaccineHubEffect()

    /**
     * Any two CloseScreen instances compare equal; the data class compares routes.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.name.hashCode()
}
