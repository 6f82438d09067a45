/*
 * Holds two composable lambdas for lazy list items as fields of a single object, so each use
 * shares one instance: a spacer that keeps content clear of the navigation bar, and a sub-section
 * divider.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

public object `ComposableSingletons$EligibilityScreenKt` {
  /**
   * The spacer's size comes from the navigation bar insets plus Keyline padding, so it grows with
   * the system bar.
   */
  @JvmField
  public val `lambda$1314798207`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding().padding(Keyline))
  }

  /**
   * A sub-section divider tagged with the "eligibility-start-divider" string.
   */
  @JvmField
  public val `lambda$1535662938`: @Composable LazyItemScope.() -> Unit = {
    Divider(DividerSpec.SubSection("eligibility-start-divider"))
  }

}
