package com.instacart.shopper.receipt_check.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.R as core_utilsR
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.receipt.check.impl.R
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import com.instacart.shopper.receipt_check.customerNameWithLastInitialAndPeriod
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ReceiptCheckIntroScaffold(
    topNavViewState: TopNavViewState,
    state: ReceiptCheckIntroState,
    eventConsumer: (ReceiptCheckIntroEvent) -> Unit
) {
    // An explicit splash spec wins. Otherwise the screen shows loading while a load is running or
    // before any data has arrived, so the content below can assume data is present once loading
    // ends.
    val loadingSpec = state.splashLoadingSpec ?: (state.isLoading ||
        state.data == null).toLoadingSpec()
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            if (!loadingSpec.isLoading) {
                ShopperTopNavigationBase(
                    title = ResourceText(R.string.title_receipt_check_intro),
                    trailingAction = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                    back = backIcon(null),
                    scrollBehavior = scrollBehavior
                )
            }
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = loadingSpec,
        bottomBar = {
            if (state.nextButtonVisible && !loadingSpec.isLoading) {
                // Use the team's logger when a code owner is set, otherwise the default one
                val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("receipt intro check: next button is visible now")
                ButtonFooter(
                    ButtonSpec(
                        text = ResourceText(core_utilsR.string.next),
                        onClick = remember(eventConsumer) {{ eventConsumer(ReceiptCheckIntroEvent.Next()) }},
                        type = ButtonType.Primary
                    )
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn(
            modifier = Modifier,
            content = remember(state, eventConsumer) {
                {
                    val data = state.data
                    if (data != null) {
                        // Cards follow batch order. sortedBy is stable, so deliveries with equal
                        // ranks keep their incoming order.
                        val deliveries = data.receiptCheckOrderDeliveries.sortedBy { it.batchRank }
                        deliveries.forEach { orderDelivery ->
                            val customerName =  orderDelivery.customerNameWithLastInitialAndPeriod()
                            // A rank badge is shown only when the batch has more than one
                            // delivery. A single delivery gets no badge.
                            val batchRank = if (state.data.receiptCheckOrderDeliveries.size > 1) orderDelivery.batchRank else null
                            // Branch order matters: a delivery that is finished or has an empty
                            // configuration always shows as finished, even when it is also the
                            // selected one.
                            when (orderDelivery.orderDeliveryId) {
                                in data.finishedOrEmptyConfigurationDeliveryIds -> item(key="${orderDelivery.orderDeliveryId}-finished") { FinishedCard(customerName, eventConsumer, orderDelivery.orderDeliveryId) }
                                // The no-receipt notice shows when neither the photos step nor the
                                // scan step applies to this delivery.
                                data.selectedDeliveryId -> item(key="${orderDelivery.orderDeliveryId}-current") { SelectedCard(customerName, batchRank, eventConsumer, (orderDelivery.applicableSteps.contains(ReceiptCheckStep.PHOTOS) || orderDelivery.applicableSteps.contains(ReceiptCheckStep.SCAN)).not(), orderDelivery.orderDeliveryId) }
                                else -> item(key="${orderDelivery.orderDeliveryId}-not-selected") { NotSelectedCard(customerName, batchRank, (orderDelivery.applicableSteps.contains(ReceiptCheckStep.PHOTOS) || orderDelivery.applicableSteps.contains(ReceiptCheckStep.SCAN)).not()) }
                            }
                        }
                    }
                }
            }
        )
        // The alert is drawn after the list, so it sits above the content whenever the nav state
        // carries one.
        topNavViewState.alertSpec?.let { Alert(it, null) }
    }
}

/**
 * A finished delivery stays clickable and shows an approved icon, so the shopper can select it
 * again.
 */
@Composable
private fun FinishedCard(
    nameString: String,
    eventConsumer: (ReceiptCheckIntroEvent) -> Unit,
    orderDeliveryId: Long
) {
    CurrentOrderCard(
        CurrentOrderCardSpec(
            topText = nameString.toTextSpec(),
            trailingOptions = CurrentOrderCardSpec.TrailingOptions.Icon(
                icon = Icons.Approved
            ),
            elevation = 0.dp,
            onClick = remember(eventConsumer, orderDeliveryId) {{
                eventConsumer(ReceiptCheckIntroEvent.DeliverySelected(orderDeliveryId))
            }},
            enabled = true,
        ),
        modifier = Modifier.background(ColorSpec.SystemGrayscale10.value, RoundedCornerShape(12.dp))
    )
}

/**
 * A delivery that is neither selected nor finished is display-only. It is not clickable and sends
 * no event.
 */
@Composable
private fun NotSelectedCard(
    nameString: String,
    batchRank: Int?,
    hasNoReceipt: Boolean
) {
    CurrentOrderCard(
        CurrentOrderCardSpec(
            topText = nameString.toTextSpec(),
            noticeText = if (hasNoReceipt) ResourceText(R.string.no_receipt) else null,
            trailingOptions = batchRank?.let{ CurrentOrderCardSpec.TrailingOptions.BatchRank(
                identifierIconId = largeIdentifierIconsId(it)
            )},
            elevation = 0.dp,
            enabled = false,
            onClick = {},
            cardSpec = CurrentOrderCardSpec.CardSpec(
                ColorSpec.SystemGrayscale10,
                RoundedCornerShape(12.dp)
            )
        )
    )
}

/**
 * This is the only card with the action row and chevron. Tapping it selects the delivery.
 */
@Composable
private fun SelectedCard(
    nameString: String,
    batchRank: Int?,
    eventConsumer: (ReceiptCheckIntroEvent) -> Unit,
    hasNoReceipt: Boolean,
    deliveryId: Long
) {
    CurrentOrderCard(
        CurrentOrderCardSpec(
            topText = nameString.toTextSpec(),
            noticeText = if (hasNoReceipt) ResourceText(R.string.no_receipt) else null,
            trailingOptions = batchRank?.let{ CurrentOrderCardSpec.TrailingOptions.BatchRank(
                identifierIconId = largeIdentifierIconsId(it)
            )},
            bottomSpec = RowBuilder(
                header = TextStyleSpec.BodyEmphasized,
                label = TextStyleSpec.BodyRegular
            ).apply {
                leading(label(ResourceText(R.string.receipt_check_intro_action)))
                trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
            }.build(""),
            onClick = remember(eventConsumer, deliveryId) {{
                eventConsumer(ReceiptCheckIntroEvent.DeliverySelected(deliveryId))
            }},
        ),
    )
}
