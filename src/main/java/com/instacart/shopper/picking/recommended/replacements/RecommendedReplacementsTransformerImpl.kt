/*
 * Builds the recommended-replacements UI from flow data and wires each clickable element to a
 * small action object. That object later pushes an event into the injected events callback.
 * transform produces the replacement rows and the footer, and confirmationSheet produces the sheet
 * that a footer tap may request. The transformer keeps no mutable state: the item identifier and
 * callbacks fixed at creation are shared by every action it hands out.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ReplacementRecommendationsFlow
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.utils.toButtonSpec
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Created through the assisted factory: the three assisted values come from the caller, and
 * idsTransformer comes from dependency injection. The public vals are read by action classes that
 * receive this instance.
 */
class RecommendedReplacementsTransformerImpl @AssistedInject constructor(
    @Assisted val itemIdentifier: ItemIdentifier,
    @Assisted val events: (RecommendedReplacementsEvent) -> Unit,
    @Assisted val pickToLightEventsConsumer: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl
) : RecommendedReplacementsTransformer {

    /**
     * Each recommendation opens the item when tapped; the footer continues the flow, or first shows
     * the flow's confirmation sheet when it has one.
     */
    override fun transform(
        flow: ReplacementRecommendationsFlow,
        flowSource: FlowSource,
        flowType: FlowType,
        pickToLightViewState: PickToLightViewState,
    ): RecommendedReplacementsUiContent {
        // Rebuilds the route screen from the inputs so that the footer's events can name it as
        // their origin.
        val screenState = PickingFlowScreen.RouteScreen.RecommendedReplacements(
            itemIdentifier = itemIdentifier,
            flow = flow,
            flowSource = flowSource,
            flowType = flowType
        )
        // A null title, description or footer stays null in the content, and an empty replacement
        // list gives no rows. Each row's add click is bound to its own row and to flowType, so
        // partial replacements drop the ordered quantity.
        return RecommendedReplacementsUiContent(
            title = flow.title?.toTextSpec(),
            description = flow.description?.toTextSpec(),
            recommendedReplacements = flow.replacementItems.map { row ->
                row.itemRow.toCompactItemSpec(
                    transformer = idsTransformer,
                    iconState = pickToLightViewState,
                    eventListener = pickToLightEventsConsumer,
                    onAddItemClick = ClickReplacementOptionAction(this, row, flowType)
                )
            },
            footerButton = flow.footer?.let { button ->
                button.toButtonSpec(
                    isEnabled = true,
                    onClick = ReplacementButtonAction(flow.confirmationSheet, events, itemIdentifier, screenState, button)
                )
            }
        )
    }

    /**
     * The primary button sends the primary-button click, the secondary one continues the flow, and
     * dismissing does nothing.
     */
    override fun confirmationSheet(
        screenState: PickingFlowScreen.RouteScreen.RecommendedReplacements,
        confirmationSheet: ConfirmationSheet,
        buttonAnalyticsEventName: String?,
    ): SheetDelegate {
        // Both buttons get the same analytics event name; their actions set isPrimary to true or
        // false, and neither button starts in a loading state.
        val primary = SheetSpec.Button(
            text = confirmationSheet.primaryButtonTitle.toTextSpec(),
            loading = false,
            onClick = ConfirmationSheetPrimaryButtonAction(this, screenState, buttonAnalyticsEventName)
        )
        val secondary = SheetSpec.Button(
            text = confirmationSheet.secondaryButtonTitle.toTextSpec(),
            loading = false,
            onClick = ConfirmationSheetContinueAction(this, screenState, buttonAnalyticsEventName)
        )
        // The spec is wrapped as a SheetDelegate, the type that RecommendedReplacementsUiState
        // stores in sheetDelegate.
        return SheetSpec.StandardSheet.ConfirmationSheet(
            title = confirmationSheet.title.toTextSpec(),
            description = confirmationSheet.description.toTextSpec(),
            onDismiss = ConfirmationSheetNoOpAction,
            buttons = if (confirmationSheet.isPrimaryButtonDetrimental) {
                // A detrimental primary button selects the Detrimental layout; both layouts take
                // the secondary button first, then the primary.
                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(secondary, primary)
            } else {
                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(secondary, primary)
            }
        ).toSheetDelegate()
    }
}
