/*
 * Results that update screen state: the loading flag, a refreshed timestamp, the loaded membership
 * with its screenshot flag, an alert value, and completion.
 */
package com.instacart.shopper.club.membership.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviResult

sealed class ClubMembershipResult : MviResult() {

    data class IsLoading(val isLoading: Boolean) : ClubMembershipResult()

    data class UpdateTimestamp(val timestamp: ClubMembership.Timestamp): ClubMembershipResult()
    /**
     * Carries the screenshot flag next to the model, since ClubMembership has no field for it.
     */
    data class ScreenLoad(val clubMembership: ClubMembership, val isBlockScreenshotRequired: Boolean) : ClubMembershipResult()

    data class AlertSpecResult(val alertSpec: AlertSpec?) : ClubMembershipResult()
    class Done() : ClubMembershipResult()
}
