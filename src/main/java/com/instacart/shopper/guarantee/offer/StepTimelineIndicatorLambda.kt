/*
 * Defines an empty composable box-content lambda that draws nothing.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

private val stepTimelineIndicatorLambda: @Composable BoxScope.() -> Unit = {}
