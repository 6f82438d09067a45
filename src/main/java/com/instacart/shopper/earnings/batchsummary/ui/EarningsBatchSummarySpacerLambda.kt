/*
 * Supplies a composable function value that emits a spacer sized by the navigation bar insets.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Unit argument is ignored. The spacer's only size comes from the padding.
 */
internal val spacerLambda: @Composable (Unit) -> Unit = { _ ->
    Spacer(modifier = Modifier.navigationBarsPadding())
}
