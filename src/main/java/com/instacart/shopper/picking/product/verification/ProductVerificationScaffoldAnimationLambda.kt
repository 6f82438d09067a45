/*
 * Lazy-list item that plays the product verification Lottie asset, centred across the full width
 * of the list.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.shopper.ids.shopper.animation.LottieAnimation

internal val ProductVerificationScaffoldAnimationLambda: @Composable LazyItemScope.() -> Unit = {
  ContentBox(
    LottieAnimation(
      spec = LottieCompositionSpec.Asset("lottie_product_verify.json"),
      modifier = Modifier.padding(top = 36.dp).size(260.dp),
      iterations = Int.MAX_VALUE
    ),
    modifier = Modifier.fillMaxWidth(),
    alignment = Alignment.Center
  )
}
