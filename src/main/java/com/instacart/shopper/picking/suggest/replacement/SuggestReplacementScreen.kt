/*
 * Builds the Compose screen where a shopper can either message a customer about a replacement or
 * refund the item. SuggestReplacementScaffold wraps a ShopperScaffold with a top bar and passes
 * the whole SuggestReplacementState to ScaffoldContent. ScaffoldContent lays out a LazyColumn
 * holding the help section when a state flag allows it, then the refund section every time. Both
 * sections draw the same order item with the batch rank and currency formatter. Clicks leave the
 * screen as SuggestReplacementEvent values sent to eventConsumer; message buttons bring their own
 * click handlers inside their ButtonSpecs.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.picking.suggest.replacement.impl.R
import com.instacart.shopper.picking.utils.instructionRowSpec
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

/**
 * Pads start, end and bottom by Keyline but not the top, so it sits directly under a SectionTitle,
 * which adds the 8dp top gap itself.
 */
@Composable fun DescriptionText(stringId: Int) {
    Text(
        text = ResourceText(stringId),
        modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = Keyline),
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale60.value()
    )
}

@Composable fun SectionTitle(titleStringId: Int, formatArgs: List<Any>? = null) {
    // A null formatArgs gives a plain ResourceText; any non-null list, even an empty one, goes
    // through ResourceTextWithFormatArgs. For example, the help section passes one argument, the
    // customer first name TextSpec.
    val titleText =
        formatArgs?.let { ResourceTextWithFormatArgs(titleStringId, formatArgs) } ?: ResourceText(titleStringId)
    Text(
        text = titleText,
        modifier = Modifier.padding(start = Keyline, top = 8.dp, end = Keyline),
        style = TextStyleSpec.Title,
        color = ColorSpec.SystemGrayscale80.value()
    )
}

@Composable fun SuggestReplacementScaffold(
    currencyUtil: CurrencyUtil,
    eventConsumer: (SuggestReplacementEvent) -> Unit,
    state: SuggestReplacementState,
    menuIconSpec: List<ClickableIconSpec>
) {
    // The same behavior object goes to the top bar as customScrim and to the scaffold's
    // nestedScroll modifier, so the bar reacts to the content's scrolling.
    val topNavigationBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                customScrim = topNavigationBehavior,
                navigationIcon = IconButtonSpec.close(),
                actions = menuIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(topNavigationBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {

        ScaffoldContent(currencyUtil = currencyUtil, state = state, eventConsumer = eventConsumer)
    }
}

@Composable private fun HelpCustomerPickReplacementSection(
    orderItem: ISOrderItem?,
    customerFirstName: TextSpec,
    messageButtons: List<ButtonSpec>,
    batchRank: Int?,
    currencyUtil: CurrencyUtil
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(R.string.suggest_replacement_title, listOf(customerFirstName))
        DescriptionText(R.string.suggest_replacement_description)
        // With a null orderItem the item row and its instruction row are skipped, but the title,
        // description and message buttons still render.
        orderItem?.let {
            FulfillmentItem(it.toFulfillmentItemSpec(currencyUtil, batchRank))
            // The instruction row appears only when instructionRowSpec returns a spec for this
            // item.
            it.instructionRowSpec()?.let {
                DsRow(spec = it)
            }
        }
        // Each message button gets 12dp vertical padding; an empty list renders no buttons and
        // goes straight to the divider.
        messageButtons.forEach {
            Button(spec = it, modifier = Modifier.padding(vertical = 12.dp))
        }
        // This divider separates this section from the refund section that ScaffoldContent places
        // after it.
        Divider(spec = DividerSpec.Section("SuggestReplacement"))
    }
}

@Composable private fun RefundItemSection(
    orderItem: ISOrderItem?,
    showItemSection: Boolean,
    batchRank: Int?,
    currencyUtil: CurrencyUtil,
    eventConsumer: (SuggestReplacementEvent) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(R.string.itemReplace_refundItem)
        DescriptionText(R.string.refund_section_description)
        // The item repeats here only when showItemSection is true and orderItem is non-null;
        // otherwise the section shows just the title, description and button.
        if (showItemSection) {
            orderItem?.let {
                FulfillmentItem(it.toFulfillmentItemSpec(currencyUtil, batchRank))
                it.instructionRowSpec()?.let {
                    DsRow(spec = it)
                }
            }
        }
        Button(
            spec = ButtonSpec(
                text = ResourceText(R.string.itemReplace_refundItem),
                onClick = { eventConsumer.invoke(SuggestReplacementEvent.RefundButtonClick()) }
            ),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}

@Composable private fun ScaffoldContent(
    currencyUtil: CurrencyUtil,
    state: SuggestReplacementState,
    eventConsumer: (SuggestReplacementEvent) -> Unit
) {
    LazyColumn {
        // When this flag is false the list holds only the refund section, with no divider above
        // it.
        if (state.showHelpCustomerPickReplacementSection) {
            item {
                HelpCustomerPickReplacementSection(
                    orderItem = state.orderItem,
                    customerFirstName = state.customerFirstName,
                    messageButtons = state.messageButtons,
                    batchRank = state.batchRank,
                    currencyUtil = currencyUtil
                )
            }
        }

        // The refund section is always added, whatever the state flags say.
        item {
            RefundItemSection(
                orderItem = state.orderItem,
                showItemSection = state.showItemOrderItem,
                batchRank = state.batchRank,
                currencyUtil = currencyUtil,
                eventConsumer = eventConsumer
            )
        }
    }
}
