/*
 * Holds everything the selfie-check screen renders: title, description, footer button, disclosure
 * text and animation. Every field is non-null, and the screen accepts the whole spec as nullable
 * instead.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class DynamicSelfieCheckSpec(
    val title: TextSpec,
    val description: TextSpec,
    val button: ButtonSpec,
    val disclosure: RichTextSpec,
    val selfieAnimationSpec: LottieCompositionSpec,
)
