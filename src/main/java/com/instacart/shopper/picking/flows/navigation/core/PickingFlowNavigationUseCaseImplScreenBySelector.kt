/*
 * Converts every step into a screen tagged with its top-level position and places any nested flow
 * right after its screen, then lets screenSelector choose from that flat list. Unlike
 * resolveFlowScreen, all steps are converted before the choice is made, so the selector sees
 * screens rather than steps. A null choice becomes NoScreen.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.StepIndex

/**
 * Resolves a [FlowStep] into a [PickingFlowScreen]. Flattens each step's nested flow inline
 * and picks the best match using [screenSelector].
 *
 * @property screenSelector Receives the flattened screen list and returns the best match.
 * @property itemIdentifier Identifies the order item.
 * @property flowType The flow type being resolved.
 */
internal class PickingFlowNavigationUseCaseImplScreenBySelector(
    private val screenSelector: (List<PickingFlowScreen>) -> PickingFlowScreen?,
    private val impl: PickingFlowNavigationUseCaseImpl,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType,
) : (List<FlowStep>) -> PickingFlowScreen {

    /**
     * For steps [A, B], where A's screen has a nested flow N, the list passed on is [A, N, B];
     * shouldCancelItem is true only for B, the last step.
     */
    override fun invoke(steps: List<FlowStep>): PickingFlowScreen {
        val pickingScreens = buildList {
            steps.forEachIndexed { index, step ->
                buildList {
                    val stepIndex = if (index >= 0 && index < steps.size) StepIndex(index) else null
                    if (stepIndex != null) {
                        val source = FlowSource.Sequence.TopLevel(stepIndex)
                        val screen = toScreen(
                            flowStep = step,
                            identifier = itemIdentifier,
                            sequence = source,
                            type = flowType,
                            shouldCancelItem =  stepIndex.value == steps.lastIndex
                        )
                        add(screen)
                        // Only screens implementing HasNestedFlows are expanded, and only by one
                        // level; a null nested flow adds nothing.
                        if (screen is HasNestedFlows) {
                            screen.getNestedFlow()?.let { add(it) }
                        }
                    } else {
                        impl.errorLogger.log(
                            orderItemId = itemIdentifier.orderItemId,
                            batchId = itemIdentifier.batchId,
                            deliveryId = itemIdentifier.deliveryId,
                            message = "StepIndex.create failed in flattenToScreens - index=$index, size=${steps.size}",
                            throwable = null
                        )
                    }
                }.also { addAll(it) }
            }
        }
        return screenSelector(pickingScreens) ?: PickingFlowScreen.NoScreen
    }
}
