/*
 * Pairs a button label with the Omega move type it triggers.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.omega.OmegaState

data class SecondaryButton(
    val text: String,
    val omegaMoveType: OmegaState.MoveType
)
