/*
 * Renders the package consolidation screen from a UiState and a TopNavViewState with Compose.
 * PackageConsolidationScaffold hands a collapsing top bar to ShopperScaffold. The scaffold body
 * lists the content's optional description, its optional header and its selectable package rows,
 * then shows any alert from the top nav state. Loading and error display come straight from the
 * state. While content is null, the body and footer draw nothing. PackageConsolidationBottomBar
 * fills the footer with a confirm button picked by its state and an optional go-back button.
 */
package com.instacart.shopper.packages.consolidation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun PackageConsolidationScaffold(
    state: UiState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object goes to both the top bar and the scaffold's nestedScroll modifier,
    // which lets scrolling the list collapse the bar.
    val topAppBarBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = topAppBarBehavior,
                title = state.content?.title,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(topAppBarBehavior.nestedScrollConnection),
        content = {
            if (state.content != null) {
                LazyColumn {
                    // Inside this block, description and header each add a list item only when
                    // they are non-null, so the list can begin directly with the package rows.
                    with(state.content) {
                        description?.let {
                            item {
                                ContentRow(spec = it)
                            }
                        }
                        header?.let {
                            item {
                                SectionTitle(spec = it)
                            }
                        }
                        // Each package row is its own item, with a divider above the first and after every row
                        selectablePackages.forEachIndexed { i, b ->
                            if (i == 0) {
                                // With two packages, the items after the header run divider, row,
                                // divider, row, divider, giving three dividers for two rows. An
                                // empty package list adds no dividers at all.
                                item {
                                    Divider()
                                }
                            }
                            item {
                                SelectionRow(spec = b)
                            }
                            item {
                                Divider()
                            }
                        }
                    }
                }
                // The alert sits inside the non-null content branch, so an alertSpec set while
                // content is null is never shown.
                topNavViewState.alertSpec?.let {
                    Alert(spec = it)
                }
            }
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            if (state.content != null) {
                PackageConsolidationBottomBar(state.content)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    )
}

@Composable
private fun PackageConsolidationBottomBar(content: UiState.Content) {
    Footer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start

        ) {
            // Countdown is given full width plus its own horizontal Keyline padding on top of the
            // column's Keyline padding. Disabled draws a plain Button with no modifier.
            when (val confirmButton = content.confirmButton) {
                is ConfirmButtonState.Countdown -> {
                    CountdownButton(
                        spec = confirmButton.spec,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Keyline)
                    )
                }

                is ConfirmButtonState.Disabled -> {
                    Button(spec = confirmButton.spec)
                }
            }
            // When present, the go-back button sits below the confirm button, separated by the
            // column's 12dp spacing.
            content.goBackButtonSpec?.let {
                Button(spec = it)
            }
        }
    }
}
