/*
 * Renders a compliance screen from a UiState, with a pinned top bar whose title and actions come
 * from the state's content. The scaffold draws the content list whenever content is non-null, adds
 * a full-screen loader while isLoading is true, and shows the alert from topNavViewState when one
 * is set. Content builds a lazy list in a fixed order, and each optional part adds items only when
 * it is non-null.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.BaseRow
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.compliance.common.ui.composable.CalloutBanner
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Error and toast specs go straight to ShopperScaffold, so this function holds no state of its own
 * apart from the scroll behavior and the loader's interaction source.
 */
@Composable
internal fun ComplianceTunnelsAndBridgesScaffold(
    uiState: UiState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior instance goes to both the top bar and the nestedScroll modifier, so the
    // list's scroll events reach the bar it drives.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val modifier = Modifier.nestedScroll(scrollBehavior)
    ShopperScaffold(
        modifier = modifier,
        topBar = {
            ShopperTopNavigationBase(
                title = uiState.content?.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = uiState.content?.topBarActionsSpec?.toActions(),
            )
        },
        errorContentSpec = uiState.errorContentSpec,
        toastEffectSpec = uiState.toastEffectSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            uiState.content?.let { Content(it) }

            if (uiState.isLoading) {
                // The loader is emitted after the content, and the content stays composed while
                // loading, so stale content can sit under the loader.
                GenericLoading(
                    // Swallows touches so the content below can't be used while loading
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        )
                )
            }

            topNavViewState.alertSpec
                ?.let {
                    // The alert is emitted only when alertSpec is non-null.
                    Alert(
                        it,
                    )
                }
        },
    )
}

/**
 * A null part adds no item, so a Content with every field null yields an empty list.
 */
@Composable
internal fun Content(content: UiState.Content, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier
    ) {
        content.description?.let {
            item {
                ContentRow(
                    contentRowSpec = it
                )
            }
        }
        content.banner?.let {
            item {
                CalloutBanner(spec = it)
            }
        }
        // The row shows only the action's text, and a tap anywhere on it calls the action's
        // onClick.
        content.action?.let {
            item {
                BaseRow(
                    leading = {
                        Text(text = it.text)
                    },
                    null,
                    callback = RowCallback.Click(onClick = it.onClick),
                )
            }
        }
        // Each switcher is keyed by its id, so Compose keeps its item state with that id when the
        // list changes. LazyColumn rejects duplicate keys, so the ids must be unique.
        if (content.routePreferenceSwitchers != null) {
            items(
                items = content.routePreferenceSwitchers,
                key = {
                    it.id
                },
                itemContent = {
                    SelectionRow(spec = it.switchSpec)
                }
            )
        }
    }
}
