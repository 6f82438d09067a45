/*
 * Keeps two fixed composable lambdas that each draw a DeveloperRouletteRow, one checked and one
 * unchecked. Both pass empty callbacks, so the rows ignore input.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDeveloperRouletteRow {
  @JvmField
  val `lambda$1689668536`: ComposableLambda = composableLambdaInstance(1689668536, false, @Composable {
    DeveloperRouletteRow(
        DeveloperRouletteRowSpec(
            isChecked = true,
            onCheckChanged = {},
            onSetVariant = {}
        )
    )
  })

  @JvmField
  val `_lambda$_1912520239`: ComposableLambda = composableLambdaInstance(-1912520239, false, @Composable {
    DeveloperRouletteRow(
        DeveloperRouletteRowSpec(
            isChecked = false,
            onCheckChanged = {},
            onSetVariant = {}
        )
    )
  })
}
