/*
 * Renders the bagging instructions screen in Compose from a ViewState and a TopNavViewState, and
 * reports every user action back through a single eventConsumer callback. The top bar sends a
 * backward Move event and can show a warehouse logo, and the bottom button sends a forward Move
 * event. The body is a lazy list built from screenRpcData: optional title, image and description
 * rows, then one row per bag estimate ordered by batch rank. A bag estimate row sends a
 * DeliverySelected event carrying its delivery id. Alerts from the screen state win over those
 * from the top navigation state.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.training.bagginginstructions.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BagEstimate

/**
 * Holds no state of its own, so everything shown is derived from state and topNavViewState on each
 * recomposition. topNavViewState supplies the toolbar actions and acts as a fallback alert source.
 */
@Composable
fun BaggingInstructionsScaffold(
    eventConsumer: (Event) -> Unit,
    state: ViewState,
    topNavViewState: TopNavViewState
) {
    // The same behavior instance goes to the top navigation and to the scaffold's nestedScroll
    // modifier. That link is what makes scrolling the list collapse the bar, so both uses must
    // keep sharing it.
    val navigationScrollBehavior = TopNavigationScrollBehavior.collapsing()

    // The footer button uses the server's button_text when present and otherwise the local
    // grab-bags string. It is disabled while isLoading is true, so the forward Move cannot be sent
    // from it during loading.
    ShopperScaffold(
        topBar = {
            val onBack = { eventConsumer(Event.Move(MoveType.Backward)) }

            ShopperTopNavigationBase(
                null,
                scrollBehavior = navigationScrollBehavior,
                navigationIcon = IconButtonSpec.up(onClick = onBack),
                pinnedContent = state.screenRpcData?.warehouse_logo_url?.let { logoUrl ->
                    {
                        // The logo is shown only when warehouse_logo_url is non-null. Otherwise
                        // pinnedContent stays null.
                        ContentBox(
                            contentSlot = NetworkImage(logoUrl, null),
                            modifier = Modifier.size(36.dp)
                        )
                    }
                },
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(navigationScrollBehavior),
        bottomBar = {
            val buttonText: RichTextSpec =
                state.screenRpcData?.button_text?.let { ValueText(it) } ?: ResourceText(R.string.button_grab_bags)
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = buttonText,
                    onClick = { eventConsumer(Event.Move(MoveType.Forward)) },
                    enabled = !state.isLoading,
                    type = ButtonType.Primary
                )
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // If screenRpcData is null the list has no items, and only the loading spec or alert gives
        // feedback.
        LazyColumn(
            content = {
                state.screenRpcData?.let { rpcData ->
                    if (rpcData.title.isNotEmpty()) {
                        // Item keys must be unique within the LazyColumn. These fixed keys differ
                        // from the bag estimate keys, which end in "-bag-estimate-row", so the two
                        // kinds cannot clash.
                        item(key = "title-row") {
                            SectionTitle(
                                spec = SectionTitleSpec(
                                    key = "bagging-instructions-title",
                                    titleTextStyle = TextStyleSpec.Title,
                                    title = ValueText(rpcData.title),
                                    null,
                                    null
                                )
                            )
                        }
                    }
                    if (rpcData.image_url.isNotEmpty()) {
                        // The image row is added only for a non-empty image_url, the same
                        // empty-string rule used for the title and description rows.
                        item(key = "image-row") {
                            // Fills the width, takes its height from the scan_pay_image_height
                            // dimension and is inset by Keyline. The item placeholder spec is
                            // passed to NetworkImage as its placeholder.
                            ContentBox(
                                contentSlot = NetworkImage(rpcData.image_url, null, placeholder = ItemPlaceholderSpec()),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.scan_pay_image_height))
                                    .padding(Keyline)
                            )
                        }
                    }
                    if (rpcData.description.isNotEmpty()) {
                        item(key = "subtitle-row") {
                            DsRow(
                                spec = rpcData.run {
                                    // Inside run the receiver is rpcData, so the description
                                    // passed below is rpcData.description.
                                    RowBuilder(
                                        leadingLabelStyle = TextStyleSpec.BodyRegular,
                                        trailingLabelStyle = TextStyleSpec.BodyRegular,
                                        remainingLabelStyle = TextStyleSpec.BodyRegular
                                    ).apply {
                                        // The description is the only leading label, so this row
                                        // has no icon and no trailing content.
                                        leading(description)
                                    }
                                }.build(id = "bagging-instructions-description")
                            )
                        }
                    }
                    // sortedBy returns a new list in ascending batch_rank and keeps the server
                    // order for equal ranks; for example, ranks 3, 1, 2 display as 1, 2, 3. Each
                    // key is built from order_delivery_id, so two estimates sharing a delivery id
                    // would give duplicate list keys.
                    rpcData.bag_estimates.sortedBy { it.batch_rank }.forEach { bagEstimate ->
                        item(key = "${bagEstimate.order_delivery_id}-bag-estimate-row") {
                            // The same eventConsumer is passed down, so a tap in the row reaches
                            // the same handler as the bar and footer actions.
                            BagEstimateRow(
                                estimate = bagEstimate,
                                eventConsumer = eventConsumer
                            )
                        }
                    }
                }
            }
        )
        // The screen's own alert takes precedence over the top navigation one.
        (state.alertSpec ?: topNavViewState.alertSpec)?.let { alertSpec ->
            Alert(alertSpec)
        }
    }
}

/**
 * Lays out one estimate as a row: the emphasized customer name, then the formatted unit count,
 * with an identifier icon on the left and a chevron on the right.
 */
@Composable
private fun BagEstimateRow(
    estimate: BagEstimate,
    eventConsumer: (Event) -> Unit
) {
    DsRow(
        spec = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
            remainingLabelStyle = TextStyleSpec.BodyRegular
        ).apply {
            // The leading icon comes from batch_rank converted to Int, so rows that share a rank
            // also share an icon.
            leading(
                label = estimate.formatted_customer_name,
                remaining = estimate.formatted_item_unit_count,
                leadingOption = DsRowSpec.LeadingOption.Icon(
                    estimate.batch_rank.toInt().largeIdentifierIconsId(),
                    null
                )
            )
            // Only the chevron carries an onClick here, and tapping it emits DeliverySelected with
            // this estimate's order_delivery_id.
            trailing(
                trailingOption = DsRowSpec.TrailingOption.Icon(
                    icon = Icons.ChevronRight,
                    onClick = { eventConsumer(Event.DeliverySelected(estimate.order_delivery_id)) }
                )
            )
        }.build(id = "")
    )
}
