/*
 * Reports whether the bypass code still needs scanning: true when a bypass-checkout state lacks
 * hub enhancements and its scan instruction is not COMPLETED. The state being checked is tried
 * first. otherState is examined only when that state is not a bypass-checkout state, and the
 * result is false if neither is.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import com.instacart.shopper.omega.state.metaBypassCheckout

class OmegaConditionBypassCodeNotScanned : OmegaConditionChecker {
    @Throws(OmegaCheckException::class)
    override fun check(
        state: OmegaState<*>,
        otherState: OmegaState<*>,
        name: OmegaCondition.Name,
        arguments: OmegaConditionChecker.MoveArguments?,
    ): Boolean {
        return when (state) {
            is OmegaStateBypassCheckout -> {
                val meta = state.metaBypassCheckout()
                // The != true test treats a null hasBypassHubEnhancements like false, so a null
                // value still requires the scan.
                meta.hasBypassHubEnhancements != true &&
                    meta.scanInstructionStatus != OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
            }
            else -> {
                // Applies the same test to otherState. When both arguments are bypass-checkout
                // states, otherState is never consulted.
                when (otherState) {
                    is OmegaStateBypassCheckout -> {
                        val meta = otherState.metaBypassCheckout()
                        meta.hasBypassHubEnhancements != true &&
                            meta.scanInstructionStatus != OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
                    }
                    else -> false
                }
            }
        }
    }
}
