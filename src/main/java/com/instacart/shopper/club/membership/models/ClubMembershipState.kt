/*
 * Holds club membership screen state; by default it is loading, with no membership and no alert.
 */
package com.instacart.shopper.club.membership.models

import com.instacart.design.compose.organisms.specs.AlertSpec

data class ClubMembershipState(
    val isLoading: Boolean = true,
    val clubMembership: ClubMembership? = null,
    val alertSpec: AlertSpec? = null
)
