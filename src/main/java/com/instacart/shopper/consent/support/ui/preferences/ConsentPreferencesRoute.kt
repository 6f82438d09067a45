/*
 * Route to the consent preferences screen; the origin's id is sent as the origin query parameter.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.navigation.Route

class ConsentPreferencesRoute(origin: Origin) : Route(
    path = "consent_preferences",
    queryParams = listOf("origin" to origin.id),
) {

  enum class Origin(val id: String) {
    Onboarding("onboarding"),
    Settings("settings")
  }
}
