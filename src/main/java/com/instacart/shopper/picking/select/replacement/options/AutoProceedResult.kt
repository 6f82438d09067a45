package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import io.reactivex.rxjava3.functions.Function

/**
 * Once the scanned item limit is reached with auto-proceed on, the selection is done as if the
 * shopper had tapped done scanning.
 */
internal fun autoProceedResult(
    vm: SelectReplacementOptionsVM
): Function<Pair<SelectReplacementOptionsFlow, List<SelectedReplacementOption>>, SelectReplacementOptionsResult> =
    Function { (flow, _) ->
        SelectReplacementOptionsResult.Effect(
            SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(
                NavigationEvent.ReplacementOptionsSelectionDone(
                    itemIdentifier = ItemIdentifier(vm.batchIdObj.value, vm.deliveryId, vm.originalOrderItemId),
                    flowType = vm.flowType,
                    complianceCheckLoadingContent = flow.complianceLoadingContent
                )
            )
        )
    }
