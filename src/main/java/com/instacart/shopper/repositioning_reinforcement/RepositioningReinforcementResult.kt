/*
 * Outcomes ExecuteMessageFunction emits: either no message, or a string resource id.
 */
package com.instacart.shopper.repositioning_reinforcement

import androidx.annotation.StringRes

sealed class RepositioningReinforcementResult {
    class NoReinforcementResult : RepositioningReinforcementResult()

    data class ReinforcementMessageResult(
        @StringRes
        val positionReinforcementMessage: Int
    ) : RepositioningReinforcementResult()

    /**
     * Equality uses only the runtime class, so message results with different ids are equal.
     */
    override fun equals(other: Any?) = other?.javaClass == javaClass

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
