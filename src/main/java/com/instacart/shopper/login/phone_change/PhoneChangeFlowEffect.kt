package com.instacart.shopper.login.phone_change

import com.instacart.shopper.mvi.MviEffect

/**
 * One-off actions for the screen to carry out, such as opening a link or starting Garsavex.
 */
sealed class PhoneChangeFlowEffect : MviEffect() {
    data class OpenUrl(val url: String) : PhoneChangeFlowEffect()
    data class NavigateToDeeplink(val link: String) : PhoneChangeFlowEffect()
    data class LaunchGarsavex(
        val vendorReferenceId: String,
        val vendorSessionUrl: String,
    ) : PhoneChangeFlowEffect()
}
