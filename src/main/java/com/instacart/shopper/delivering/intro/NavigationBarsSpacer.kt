package com.instacart.shopper.delivering.intro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Trailing list item that keeps content clear of the system navigation bar.
@Composable
fun LazyItemScope.NavigationBarsSpacer() {
    // The spacer has no size of its own, so its height is only the navigation bar inset.
    Spacer(modifier = Modifier.navigationBarsPadding())
}
