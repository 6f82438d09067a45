/*
 * Keeps one fixed lambda for a lazy list item that adds an empty Spacer sized only by the
 * navigation bar insets.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsConsentCategoryDetailsScaffoldKt {
  /**
   * Its LazyItemScope receiver means it can only be used as a lazy list item.
   */
  @JvmField
  public val `lambda$2046790213`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.navigationBarsPadding())
  }
}
