/*
 * Holds a composable function value that renders its string list through
 * ExpandableSectionBulletPoints.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import androidx.compose.runtime.Composable

internal val bulletPointsLambda: @Composable (List<String>) -> Unit = { bulletPoints: List<String> ->
    ExpandableSectionBulletPoints(bulletPoints = bulletPoints)
}
