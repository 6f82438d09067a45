/*
 * Keeps two fixed lazy-list item lambdas: one draws a SectionDivider, the other adds blank
 * vertical space.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.SectionDivider

internal object ComposableSingletonsConsentPreferencesScaffoldKt {
  /**
   * Both lambdas are built once and shared, so every use receives the same instance.
   */
  @JvmField
  public val `_lambda$_1311713674`: @Composable LazyItemScope.() -> Unit = {
    SectionDivider()
  }

  /**
   * Only the 8 dp top padding gives this Spacer any height, because it has no size of its own.
   */
  @JvmField
  public val `lambda$981141880`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(top = 8.dp))
  }
}
