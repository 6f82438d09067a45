/*
 * Decides whether bag amount entry is still required: the result is true only when the state being
 * checked is a bypass-checkout state whose bagging instruction is not COMPLETED. Any other state
 * type yields false, and otherState, name and arguments are never read.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import com.instacart.shopper.omega.state.metaBypassCheckout

class OmegaConditionBagAmountEntryRequired : OmegaConditionChecker {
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
                // Every non-COMPLETED status counts, so entry stays required until the instruction
                // is marked done.
                meta.baggingInstructionStatus != OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
            }
            else -> false
        }
    }
}
