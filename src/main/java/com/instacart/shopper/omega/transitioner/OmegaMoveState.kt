package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaState

/**
 * Equality covers the three fields, and hashCode uses the same fields, so equal instances still
 * hash alike.
 */
data class OmegaMoveState(
    val moveType: OmegaState.MoveType,
    val moveExists: Boolean,
    val moveSatisfied: Boolean
) {
    // Hashed and printed as if a null moveArguments component sat between moveType and moveExists
    override fun hashCode(): Int =
        (moveType.hashCode() * 961 + moveExists.hashCode()) * 31 + moveSatisfied.hashCode()

    override fun toString(): String =
        "OmegaMoveState(moveType=$moveType, moveArguments=null, moveExists=$moveExists, moveSatisfied=$moveSatisfied)"
}
