/*
 * Content for an animated-content block that picks one of two subtitle strings from its Boolean
 * state.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.product.verification.impl.R

internal val ProductVerificationScaffoldSubtitleContentLambda: @Composable AnimatedContentScope.(Boolean) -> Unit = { isTransition ->
  when (isTransition) {
    true -> SubTitle(ResourceText(R.string.ppv_lottie_text_1))
    false -> SubTitle(ResourceText(R.string.ppv_lottie_text_2))
  }
}
