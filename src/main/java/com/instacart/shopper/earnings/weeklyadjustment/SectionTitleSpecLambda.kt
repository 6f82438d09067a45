package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

/**
 * Passes a caller-built SectionTitleSpec straight to SectionTitle, so styling and content are left
 * to the caller.
 */
internal val SectionTitleSpecLambda: @Composable (SectionTitleSpec) -> Unit = { titleSpec ->
    SectionTitle(titleSpec)
}
