/*
 * Sends the select-role next analytics event through the injected ISAnalyticsApi, with the
 * selected role, possibly null, as the action property.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalyticsApi

internal class OnboardingEducationRoleSelectionAnalyticsImpl(
    val analyticsApi: ISAnalyticsApi
) {
    fun trackSelectRoleNextClick(selectedRole: String?) {
        analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.select_role.next").apply {
            properties["action"] = selectedRole
        })
    }
}
