/*
 * Events the screen sends: finishing, clearing the alert, and requesting the initial load.
 */
package com.instacart.shopper.club.membership.models

import com.instacart.shopper.mvi.MviEvent

sealed class ClubMembershipEvent : MviEvent() {

    class Done() : ClubMembershipEvent()
    class ClearAlertSpec() : ClubMembershipEvent()

    class ScreenLoad() : ClubMembershipEvent()
}
