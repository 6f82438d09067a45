/*
 * Immutable screen state for the summary detail screen; the defaults show a loading indicator with
 * an empty title and no content, error, top-bar actions or navigation, and SummaryDetailVM derives
 * each new state from the last with copy.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.loading.LoadingContent
import com.instacart.shopper.metrics.composable.LoadingSpec

data class SummaryDetailState(
    val title: String = "",
    val loading: LoadingContent = LoadingSpec(true),
    val content: List<SummaryContentSpec> = emptyList(),
    val errorContentSpec: ErrorContentSpec? = null,
    val topBarActionsSpec: NavigationActionsSpec? = null,
    val navigation: Navigation? = null
)
