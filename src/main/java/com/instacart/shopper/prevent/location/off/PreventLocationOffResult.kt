/*
 * Models outcomes fed back into the MVI flow: a screen load, an error, or a one-off view effect.
 */
package com.instacart.shopper.prevent.location.off

import com.instacart.shopper.mvi.MviResult

sealed class PreventLocationOffResult : MviResult() {
    /**
     * Every field except attemptPermissionCheck is nullable, so a load result may omit them.
     */
    class ScreenLoad(
        val screenState: PreventLocationOffScreenState?,
        val instructionsState: PreventLocationOffInstructionsState?,
        val attemptPermissionCheck: Boolean,
        val affiliationPrivacyPolicyUrl: String?
    ) : PreventLocationOffResult()

    data class Error(val throwable: Throwable?) : PreventLocationOffResult()
    data class ViewEffectResult(val effect: PreventLocationOffEffect) : PreventLocationOffResult()
}
