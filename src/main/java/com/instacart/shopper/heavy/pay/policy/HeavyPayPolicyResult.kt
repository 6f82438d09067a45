/*
 * Outcomes carrying a loaded policy, an alert spec that may be null, or one of the screen's
 * effects.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviResult

sealed class HeavyPayPolicyResult : MviResult() {
    data class EffectResult(val effect: HeavyPayPolicyEffect) : HeavyPayPolicyResult()
    data class LoadScreenResult(val heavyPayPolicy: HeavyPayPolicy) : HeavyPayPolicyResult()
    data class AlertSpecResult(val alertSpec: AlertSpec?) : HeavyPayPolicyResult()
}
