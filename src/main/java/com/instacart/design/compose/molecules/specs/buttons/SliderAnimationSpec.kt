package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationSpec as ComposeAnimationSpec

/**
 * How a slider's thumb moves to its resting place when [SliderSpec.animate] is set.
 */
val AnimationSpec: ComposeAnimationSpec<Float> = tween()
