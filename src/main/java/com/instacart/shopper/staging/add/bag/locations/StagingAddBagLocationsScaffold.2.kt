package com.instacart.shopper.staging.add.bag.locations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.bag.BagLabel
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun StagingAddBagLocationsScaffold(
    state: StagingAddBagLocationsState,
    topNavViewState: TopNavViewState,
) {
    // One scroll behavior instance goes to both the nestedScroll modifier and the top navigation,
    // so the bar collapses as the list scrolls. Two separate instances would leave the bar fixed.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val uiState = state.uiState
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topContent = {
            TopNavigationDefault(
                title = {
                    uiState?.batchIconIdentifier?.let { batchRank ->
                        BatchRankRow(batchRank)
                    }
                },
                navigationIcon = {},
                scrollBehavior = scrollBehavior,
                trailingContent = {
                    topNavViewState.clickableIconSpec.toTrailingActionSpec()?.let {
                        // A null trailing action spec leaves the trailing slot empty.
                        TrailingActions(spec = it)
                    }
                },
                subtitle = {
                    uiState?.let {
                        DsRow(spec = it.title)
                    }
                },
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomContent = {
            uiState?.footerButton?.let { footerSpec ->
                ButtonFooter(
                    spec = footerSpec
                )
            }
        },
        sheetSpec = state.sheet,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        LazyColumn(
            modifier = Modifier
        ) {
            // A null uiState leaves the list empty, so only the loading, error or sheet content
            // from the scaffold specs can show.
            uiState?.let {
                item {
                    BagScanProgressIndicator(
                        progress = { state.progress },
                        label = it.progressLabel
                    )
                }

                it.description?.let {
                    item {
                        DsRow(spec = it)
                    }
                }

                // The divider is skipped only after the last section. A single section gets no
                // divider, and an empty list emits no items.
                it.sections.forEachIndexed { index, section ->
                    item {
                        LocationSectionRow(
                            action = section,
                            showDivider = index != it.sections.lastIndex
                        )
                    }
                }
            }
        }

        topNavViewState.alertSpec?.let {
            Alert(spec = it)
        }
    }
}

@Composable
private fun BatchRankRow(batchRankIconIdentifier: IdentifierIcons) {
    // The row fills the full width so the centered arrangement places the icon in the middle of
    // the title slot.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        IdentifierIcon(
            spec = batchRankIconIdentifier,
            iconSize = IconSize.Medium,
        )
    }
}

@Composable
private fun LocationSectionRow(
    action: LocationSectionAction,
    showDivider: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any other action type draws nothing here except the optional divider.
        when(action) {
            is LocationSectionAction.Stepper -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the row take whatever width the stepper leaves. The stepper
                    // is capped at 200dp wide and 64dp tall, so a long row label cannot push it
                    // off screen.
                    DsRow(spec = action.rowSpec, modifier = Modifier.weight(1f))
                    Stepper(
                        spec = action.stepperSpec,
                        modifier = Modifier
                            .widthIn(max = 200.dp)
                            .heightIn(max = 64.dp)
                    )
                }
            }
            is LocationSectionAction.NavigationButton -> {
                DsRow(spec = action.rowSpec)
                BagLabel(action.bagLabelSpecs, false)
            }
            else -> {}
        }

        if (showDivider) {
            SectionDivider()
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun AddBagLocationsPreview() {
    val details = listOf(
        BagLocationEntry(ISBagLocation.BagLocationType.FRIDGE, "A1", 1, 0, 8),
        BagLocationEntry(ISBagLocation.BagLocationType.FREEZER, "C2", 2, 0, 8),
    )
    val state = StagingAddBagLocationsState(details)
    // The ui state is built from the same state it is later copied into, so the preview shows both
    // the raw entries and their transformed form. The callback is a no-op because nothing is
    // clicked in a preview.
    val uiState = StagingAddBagLocationsLegacyScreenDetailsTransformerImpl().toLegacyScreenDetails(state) {}

    PreviewThemeShopper {
        StagingAddBagLocationsScaffold(
            state = state.copy(uiState = uiState),
            topNavViewState = TopNavViewState(
                clickableIconSpec = listOf(
                    ClickableIconSpec.Clickable(
                        icon = Icons.Safety,
                        action = {},
                        contentDescription = ValueText("")
                    ),
                    ClickableIconSpec.Clickable(
                        icon = Icons.Options,
                        action = {},
                        contentDescription = ValueText("")
                    )
                )
            )
        )
    }
}
