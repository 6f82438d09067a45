package com.instacart.shopper.heavy.pay.policy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Used as a lazy-list item so the last row clears the navigation bar inset.
 */
internal val heavyPayPolicyNavigationBarsSpacer: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.navigationBarsPadding())
}
