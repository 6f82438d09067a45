/*
 * Builds a staging label-printing screen in Compose from a UI state and a top navigation state.
 * StagingPrintLabelsScaffold turns the optional specs in the UI state into a scrolling list, where
 * each section appears only when its spec is non-null. Around the list it places a pinned top bar
 * with the title, trailing actions and an optional icon, an optional alert, and an optional footer
 * button. LabelReprintingTip wraps a row in a flat bordered card and renders the additional note.
 * The preview shows only the preview theme with no content.
 */
package com.instacart.shopper.staging.print.labels

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

import com.instacart.design.compose.organisms.navigation.nestedScroll

/**
 * Everything shown comes from the two parameters. The UI state drives the list, title, sheet,
 * error content and footer. The top nav state supplies the trailing icon actions and the alert.
 */
@Composable
internal fun StagingPrintLabelsScaffold(
    uiState: StagingPrintLabelsState.UIState,
    topNavViewState: TopNavViewState
) {

    // The same behaviour object goes to the nestedScroll modifier and to the top bar, so the bar
    // receives the list's scroll events.
    val scrollBehaviour = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour),
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = remember(uiState) {
                    {
                        // The list builder is remembered with uiState as the key, so it is rebuilt
                        // only when a state that is not equal to the previous one arrives.
                        // Sections always appear in this order: description, total labels, change
                        // action, note, barcode, report issue. Each null spec is skipped, so a
                        // state with every spec null gives an empty list.
                        uiState.descriptionSpec?.let {
                            item { DsRow(spec = it) }
                        }

                        uiState.totalLabelsRowSpec?.let {
                            item { DsRow(spec = it) }
                        }

                        // This link shows only when both the spec and its text are non-null.
                        // Clicks go to the spec's onClick, and paddedClickable adds Keyline
                        // horizontal padding to the clickable area.
                        uiState.changeLabelsActionTextSpec?.let { clickableTextSpec ->
                            clickableTextSpec.text?.let { text ->
                                item {
                                    Text(
                                        text = text,
                                        modifier = Modifier.paddedClickable(
                                            padding = PaddingValues(horizontal = Keyline),
                                            onClick = clickableTextSpec.onClick
                                        ),
                                        style = TextStyleSpec.BodyRegular,
                                        color = ColorSpec.BrandPrimaryRegular.value
                                    )
                                }
                            }
                        }

                        // The note uses LabelReprintingTip instead of a bare DsRow, so it gets the
                        // bordered gray card.
                        uiState.additionalNoteSpec?.let {
                            item { LabelReprintingTip(spec = it) }
                        }

                        // The barcode sits in a flat card with a 1dp gray border and 16dp outer
                        // padding. The image fills the width at a fixed 280dp height, and 16dp
                        // inner padding comes out of that height.
                        uiState.labelPrintCodeSpec?.let { spec ->
                            item {
                                Card(
                                    modifier = Modifier.padding(16.dp),
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = ColorSpec.SystemGrayscale30.value
                                    ),
                                    elevation = 0.dp,
                                    content = {
                                        BarcodeImage(
                                            spec = spec,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(280.dp)
                                                .padding(16.dp)
                                        )
                                    }
                                )
                            }
                        }

                        // The report-issue row is always the last list item when present.
                        uiState.reportIssueSpec?.let {
                            item { DsRow(it) }
                        }
                    }
                }
            )

            topNavViewState.alertSpec?.let { Alert(it) }
        },
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = scrollBehaviour,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                title = uiState.title,
                navigationIcon = backIcon(null),
                pinnedContent = {
                    uiState.batchRankIcon?.let { iconSpec ->
                        IconBox(
                            modifier = Modifier.size(32.dp),
                            icon = iconSpec
                        )
                    }
                }
            )
        },
        modalSheetDelegate = uiState.sheetDelegate,
        errorContentSpec = uiState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            uiState.buttonSpec?.let {
                // The footer is drawn only when buttonSpec is non-null. Otherwise the bottom bar
                // slot stays empty.
                ButtonFooter(spec = it)
            }
        }
    )
}

/**
 * Shows a row as a tip inside a flat card with a 1dp Grayscale30 border and no elevation.
 */
@Composable
fun LabelReprintingTip(
    spec: DsRowSpec,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the Keyline horizontal and 8dp vertical padding, so
    // that padding is added on top of the caller's modifiers. The Grayscale10 background is on the
    // row, not the card.
    Card(
        modifier = modifier.padding(horizontal = Keyline, vertical = 8.dp),
        border = BorderStroke(width = 1.dp, color = ColorSpec.SystemGrayscale30.value),
        elevation = 0.dp,
        content = {
            DsRow(
                spec = spec,
                modifier = Modifier.background(ColorSpec.SystemGrayscale10.value, RectangleShape),
            )
        }
    )
}

/**
 * The preview body is empty, so it renders only the Shopper preview theme and not the scaffold.
 */
@Preview
@Composable
private fun StagingPrintLabelsScaffoldPreview() {
    PreviewThemeShopper { }
}
