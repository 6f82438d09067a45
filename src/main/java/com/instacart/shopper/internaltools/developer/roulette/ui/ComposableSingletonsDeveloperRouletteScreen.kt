/*
 * Keeps one reusable composable lambda for a lazy list item that draws a section divider with an
 * empty title.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

object ComposableSingletonsDeveloperRouletteScreen {
  @JvmField
  val `_lambda$_915483914`: ComposableLambda = composableLambdaInstance(-915483914,
      false, @Composable fun LazyItemScope.() {
    Divider(
        spec = DividerSpec.Section(""),
        modifier = Modifier.animateItem()
    )
  })
}
