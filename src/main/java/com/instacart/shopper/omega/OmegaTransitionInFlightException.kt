package com.instacart.shopper.omega

import java.util.Locale

/**
 * Exception for when multiple transitions are attempted.
 */
internal class OmegaTransitionInFlightException(
    inFlightMoveType: OmegaState.MoveType?,
    requestedMoveType: OmegaState.MoveType?
) : OmegaException(
    "${inFlightMoveType?.name?.lowercase(Locale.US)} transition has already been " +
            "requested, please wait for the current request to finish before " +
            "requesting '${requestedMoveType?.name?.lowercase()}'."
)
