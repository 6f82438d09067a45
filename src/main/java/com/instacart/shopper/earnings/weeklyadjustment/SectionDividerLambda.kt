package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

/**
 * Lambda that draws a SectionDivider and ignores its Unit argument.
 */
internal val SectionDividerLambda: @Composable (Unit) -> Unit = {
    SectionDivider()
}
