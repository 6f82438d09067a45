/*
 * Declares an internal preview that wraps empty content in PreviewTheme.
 */
package com.instacart.shopper.rls

import androidx.compose.runtime.Composable
import com.instacart.design.compose.foundation.internal.PreviewTheme

@Composable
internal fun EarningsHeaderPreview() = PreviewTheme {
}
