package com.instacart.design.molecules.button

import androidx.compose.ui.layout.Placeable

/** Places [placeable] at the origin of the given placement scope. */
internal class PlaceableLambda(
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // place, not placeRelative, so the origin is not mirrored in right-to-left layouts.
            placeable.place(0, 0)
        }
    }
}
