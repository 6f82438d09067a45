package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Single

class PickingFlowNavigationUseCaseImpl(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val errorLogger: PickingFlowErrorLoggerImpl,
) {

    /**
     * Never fails. A missing item, an empty step list, or any error from the lookup or from
     * stepSelector is logged and turned into NoScreen.
     */
    fun selectScreenFromSteps(
        stepSelector: (List<FlowStep>) -> PickingFlowScreen,
        itemIdentifier: ItemIdentifier,
        flowType: FlowType,
    ): Single<PickingFlowScreen> {
        // A missing item completes empty. switchIfEmpty turns that into an error so the
        // onErrorReturn below logs it and returns NoScreen.
        return orderItemsRepo.orderItemMaybe(itemIdentifier.orderItemId)
            .map { orderItem ->
                val steps = flowType.steps(orderItem)
                // Returning early here means stepSelector is never called with an empty list.
                if (steps.isEmpty()) {
                    errorLogger.log(
                        orderItemId = itemIdentifier.orderItemId,
                        batchId = itemIdentifier.batchId,
                        deliveryId = itemIdentifier.deliveryId,
                        message = "No steps available for flow type: $flowType",
                        throwable = null
                    )
                    return@map PickingFlowScreen.NoScreen
                }
                stepSelector(steps)
            }
            .switchIfEmpty(
                Single.error(IllegalStateException("item not found in local DB"))
            )
            .onErrorReturn { throwable ->
                errorLogger.log(
                    orderItemId = itemIdentifier.orderItemId,
                    batchId = itemIdentifier.batchId,
                    deliveryId = itemIdentifier.deliveryId,
                    message = "Error finding order item in local DB",
                    throwable = throwable
                )
                PickingFlowScreen.NoScreen
            }
    }
}
