package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.saveable.Saver

/** The state of the persistent bottom sheet. */
@OptIn(ExperimentalMaterialApi::class)
class ShopperBottomSheetState(
    initialValue: ShopperBottomSheetValue,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (ShopperBottomSheetValue) -> Boolean = { true },
) : SwipeableState<ShopperBottomSheetValue>(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmStateChange = confirmStateChange
) {
    // Created once and bound to this state instance, so take it from the state instead of building
    // another.
    @ExperimentalMaterialApi
    val nestedScrollConnection = PreUpPostDownNestedScrollConnection(this)

    // Only currentValue is saved. Restore builds a new state at that value with the spec and
    // callback passed here, so callers must supply them again; a drag or animation in progress is
    // not restored.
    companion object {
        /** The default [Saver] implementation for [ShopperBottomSheetState]. */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (ShopperBottomSheetValue) -> Boolean
        ) = Saver<ShopperBottomSheetState, ShopperBottomSheetValue>(
            save = { it.currentValue },
            restore = {
                ShopperBottomSheetState(
                    initialValue = it,
                    animationSpec = animationSpec,
                    confirmStateChange = confirmStateChange
                )
            }
        )
    }

    /**
     * Collapse the persistent bottom sheet, if it was expanded before. Use this method to
     * programmatically collapse the bottom sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun collapse() = animateTo(ShopperBottomSheetValue.Collapsed)

    /**
     * Expand the persistent bottom sheet, if it was collapsed before. Use this method to
     * programmatically expand the bottom sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun expand() = animateTo(ShopperBottomSheetValue.Expanded)

}
