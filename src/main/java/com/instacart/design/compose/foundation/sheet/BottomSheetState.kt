/*
 * Wraps a SwipeableV2State built from the constructor arguments and checks the anchors when the
 * object is created. Every movement request ends in animateTo on that state: hide, dismissSheet,
 * expandTo, collapseTo and moveTo.
 */
package com.instacart.design.compose.foundation.sheet

import androidx.compose.animation.core.AnimationSpec

class BottomSheetState(
    val anchors: Set<Anchor>,
    val initialAnchor: Anchor,
    val animationSpec: AnimationSpec<Float>,
    confirmValueChange: (Anchor) -> Boolean = { true }
) {
    val swipeableState = SwipeableV2State(
        initialValue = initialAnchor,
        positionalThreshold = PositionalThreshold,
        animationSpec = animationSpec,
        confirmValueChange = confirmValueChange
    )

    // Initializers run in declaration order, so swipeableState already exists when this runs. It
    // rejects an empty set and any fraction outside 0..1; both 0 and 1 are allowed.
    init {
        if(anchors.isEmpty()){
            throw IllegalArgumentException("set of anchors must not be empty")
        }
        anchors.forEach { anchor ->
            if(anchor.heightFraction > 1f || anchor.heightFraction < 0f){
                throw IllegalArgumentException("anchor height fractions: $anchors, must be between 0 and 1.")
            }
        }
    }

    // When no velocity is given, the swipeable state's lastVelocity is used.
    internal suspend fun animateTo(
        target: Anchor,
        velocity: Float = swipeableState.lastVelocity
    ) {
        swipeableState.animateTo(
            targetValue = target,
            velocity = velocity
        )
    }

    /**
     * Hides the bottom sheet with animation and suspend until it is fully hidden or animation has been canceled
     */
    suspend fun hide() = animateTo(Anchor(0f))

    internal suspend fun dismissSheet() = hide()

    internal suspend fun expandTo(anchor: Anchor) = moveTo(anchor)

    internal suspend fun collapseTo(anchor: Anchor) = moveTo(anchor)

    internal suspend fun moveTo(anchor: Anchor) {
        // Looks in the swipeable state's own anchor map, not the constructor set. An unknown
        // anchor falls back to the highest fraction: with keys 0.5 and 0.9, a request for 0.7
        // gives 0.9.
        val targetAnchor = if(!swipeableState.anchors.containsKey(anchor)){
            swipeableState.anchors.keys.maxBy { it.heightFraction }
        } else anchor

        animateTo(targetAnchor)
    }
}
