/*
 * Holds one loaded summary screen: title, ordered content blocks and top-bar icon actions.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec

data class SummaryDetailContent(
    val title : String,
    val specs: List<SummaryContentSpec>,
    val topBarActionsSpec: NavigationActionsSpec.Icons,
)
