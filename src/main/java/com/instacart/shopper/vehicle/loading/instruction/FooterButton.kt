/*
 * Holds a footer button's label together with an OmegaState move type.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.omega.OmegaState

data class FooterButton(
    val text: String,
    val omegaMoveType: OmegaState.MoveType
)
