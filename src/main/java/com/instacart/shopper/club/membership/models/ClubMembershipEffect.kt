/*
 * Side effects the screen emits: finishing, or switching screen recording blocking on or off.
 */
package com.instacart.shopper.club.membership.models

import com.instacart.shopper.mvi.MviEffect

sealed class ClubMembershipEffect : MviEffect() {

    class Done() : ClubMembershipEffect()
    data class BlockScreenRecording(val isOn: Boolean) : ClubMembershipEffect()
}
