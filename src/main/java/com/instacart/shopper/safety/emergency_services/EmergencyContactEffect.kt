/*
 * One-off effects for the emergency contact screen: a cancel success always carries non-null title
 * and description, the two error effects allow null text, and the last two carry nothing.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.mvi.MviEffect

sealed class EmergencyContactEffect : MviEffect() {
    class CancelContactSuccess(val title: String, val description: String) :
        EmergencyContactEffect()

    class ShowCancelError(val title: String?, val description: String?) : EmergencyContactEffect()
    class ShowRequestError(val title: String?, val description: String?) : EmergencyContactEffect()
    class LaunchEulaContent : EmergencyContactEffect()
    class Dismiss : EmergencyContactEffect()
}
