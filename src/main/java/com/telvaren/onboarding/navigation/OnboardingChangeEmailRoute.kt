/*
 * Describes the route to the change email screen, sending the current email as the current_email
 * query parameter on the change_email path.
 */
package com.telvaren.onboarding.navigation

import com.instacart.shopper.navigation.Route

data class OnboardingChangeEmailRoute(
    val currentEmail: String
) : Route(
    queryParams = listOf("current_email" to currentEmail),
    path = "change_email"
)
