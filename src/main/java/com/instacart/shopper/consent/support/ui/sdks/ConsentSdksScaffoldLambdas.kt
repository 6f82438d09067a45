/*
 * Keeps Compose list-item lambdas as top-level JvmField values, so every use shares one instance
 * rather than creating a new lambda per call; this one draws a section divider.
 */
package com.instacart.shopper.consent.support.ui.sdks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.molecules.SectionDivider

@JvmField
val sectionDividerLambda: @Composable LazyItemScope.() -> Unit = {
  SectionDivider()
}

// Keeps the last list item clear of the navigation bar.
@JvmField
val navigationBarSpacerLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.navigationBarsPadding())
}
