/*
 * Renders the multi-scan weight input screen from a state snapshot plus the top navigation view
 * state. ShopperScaffold shows loading and error content from the state. The top bar shows the
 * content title with a close icon and the navigation actions. The bottom bar shows a footer button
 * only when the content supplies one. The body appears only when content is present: a lazy list
 * with an optional info row and an optional weight input, followed by an alert when the navigation
 * state carries one.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.picking.ui.components.WeightInput
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun MultiScanWeightInputScaffold(
    state: MultiScanWeightInputState,
    topNavViewState: TopNavViewState,
) {
    // The pinned behavior keeps the top bar fixed, and this one object is shared by the bar's
    // scrim and the scaffold's nested scroll modifier.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.content?.title,
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.close(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            val footerButton = state.content?.footerButton
            if (footerButton != null) {
                // imePadding lifts the footer above the on-screen keyboard while the weight field
                // is being typed into.
                ButtonFooter(
                    footerButton,
                    Modifier.imePadding(),
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        if (state.content != null) {
            // The list builder is remembered per state, so it is rebuilt only when a state that is
            // not equal arrives; because the state is a data class, equal snapshots reuse the same
            // lambda.
            val content = remember(state) {
                val block: LazyListScope.() -> Unit = {
                    state.content.infoRow?.let { infoRow ->
                        item {
                            ContentRow(infoRow)
                        }
                    }
                    state.content.weightInputSpec?.let { weightInputSpec ->
                        item {
                            WeightInput(weightInputSpec)
                        }
                    }
                }
                block
            }
            LazyColumn(modifier = Modifier, content = content)
            // The alert is drawn after the list inside the content branch, so it can only appear
            // while content is present.
            topNavViewState.alertSpec?.let { alertSpec ->
                Alert(alertSpec)
            }
        }
    }
}
