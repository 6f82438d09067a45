/*
 * One-off outputs of the subsidy status screen: close it, open a URL, or go to a help route.
 */
package com.instacart.shopper.health_care_subsidy.status

import com.instacart.shopper.navigation.Route

sealed class HealthCareSubsidyStatusEffect {
    object CloseClickEffect : HealthCareSubsidyStatusEffect()
    data class OpenDeeplinkEffect(val url: String) : HealthCareSubsidyStatusEffect()
    data class HelpClickEffect(val route: Route) : HealthCareSubsidyStatusEffect()
}
