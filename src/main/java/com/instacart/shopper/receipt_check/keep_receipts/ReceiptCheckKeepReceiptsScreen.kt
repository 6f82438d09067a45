/*
 * Renders the keep-receipts step of receipt check as a Compose screen with a top bar, an optional
 * Next footer and a scrolling list built from state.data. The screen holds no state of its own.
 * Every user action becomes a ReceiptCheckKeepReceiptsEvent passed to eventConsumer, so the caller
 * owns all changes and must recompose with new state for anything on screen to change. Any alert
 * in topNavViewState is emitted in the scaffold content after the list.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Back, Next and switch taps all go through eventConsumer. The Next button appears only while
 * state.nextButtonVisible is true, and the alert appears only while topNavViewState.alertSpec is
 * non-null.
 */
@Composable
fun ReceiptCheckKeepReceiptsScaffold(
    eventConsumer: (ReceiptCheckKeepReceiptsEvent) -> Unit,
    topNavViewState: TopNavViewState,
    state: ReceiptCheckKeepReceiptsState,
) {
    // Shared between the top navigation and the scaffold's nested scroll
    val behavior = TopNavigationScrollBehavior.pinned()
    // The scaffold's nestedScroll modifier uses the same behavior's connection, which routes the
    // list's scroll deltas to the top bar. Without that modifier the top bar's scroll behavior
    // receives no scroll events.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = null,
                scrollBehavior = behavior,
                navigationIcon = backIcon { eventConsumer(ReceiptCheckKeepReceiptsEvent.Back()) },
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        bottomBar = {
            if (state.nextButtonVisible) ButtonFooter(
                ButtonSpec(
                    text = ResourceText(R.string.next),
                    onClick = { eventConsumer(ReceiptCheckKeepReceiptsEvent.Next()) },
                    type = ButtonType.Primary,
                ),
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // When state.data is null, the list has no items and only the bars and any alert are
        // shown. The Next footer does not depend on data, so it can still appear over an empty
        // list.
        LazyColumn {
            // Display screen content
            state.data?.let { data ->
                // Display image
                item {
                    // With a null contentDescription, accessibility services treat the image as
                    // decorative. FillWidth scales the drawable to the padded width and sets the
                    // height to keep its aspect ratio.
                    Image(
                        painter = painterResource(id = data.drawableRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Keyline),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                // Display Title and Subtitle
                item {
                    SectionTitle(
                        SectionTitleSpec.C(
                            "keep-receipts-description",
                            ResourceText(data.titleRes),
                            ResourceText(data.subtitleRes)
                        )
                    )
                }
                // Display Receipt Toggle
                item {
                    // The row pairs an emphasized leading label, taken from data.toggleRes, with a
                    // regular-style trailing switch.
                    DsRow(
                        RowBuilder(
                            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                            trailingLabelStyle = TextStyleSpec.BodyRegular
                        ).apply {
                            leading(label(ResourceText(data.toggleRes)))
                            // The switch is controlled by state. onChecked only reports the
                            // requested value, for example tapping an unchecked switch sends
                            // ToggleCheckedChange(true). The switch stays unchecked until the
                            // caller supplies data whose toggleChecked is true.
                            trailing(
                                trailingOption = DsRowSpec.TrailingOption.Switch(
                                    isChecked = data.toggleChecked,
                                    onChecked = {
                                        eventConsumer(ReceiptCheckKeepReceiptsEvent.ToggleCheckedChange(it))
                                    }
                                )
                            )
                        }.build("")
                    )
                }
            }
        }
        // Display alert, if any
        topNavViewState.alertSpec?.let { alertSpec ->
            Alert(alertSpec)
        }
    }
}
