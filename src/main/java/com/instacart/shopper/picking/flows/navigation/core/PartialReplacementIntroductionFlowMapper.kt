/*
 * Maps an order item to its partial replacement introduction flow, or throws. Compliance sources
 * and non-PartialReplacement flow types give no flow. For a Sequence source, the steps built from
 * the item are resolved against the introduction target.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import io.reactivex.rxjava3.functions.Function

/**
 * Finds the partial replacement introduction flow of an order item, as
 * [PickingFlowRepoImpl.partialReplacementIntroductionFlow] does. Only PartialReplacement steps at
 * TopLevel yield it; anything else fails with FlowNotFoundException.
 */
class PartialReplacementIntroductionFlowMapper(
  private val flowSource: FlowSource,
  private val flowType: FlowType,
  private val pickingFlowRepo: PickingFlowRepoImpl,
  private val orderItemId: Long,
) : Function<ISOrderItem, PartialReplacementIntroductionFlow> {
  override fun apply(orderItem: ISOrderItem): PartialReplacementIntroductionFlow {
    // This when is used as a value, so it must cover every FlowSource subtype, and a new subtype
    // fails to compile until it gets a branch.
    val flow = when (flowSource) {
      is FlowSource.Compliance -> null
      is FlowSource.Sequence -> when (flowType) {
        is FlowType.PartialReplacement -> PickingFlowRepoImpl.resolvePartialReplacementFlow(
          flowType.steps(orderItem),
          flowSource,
          PickingFlowRepoImpl.FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION
        ) as? PartialReplacementIntroductionFlow
        else -> null
      }
    }
    // Any null ends here, including a resolved flow of another type that the as? cast dropped.
    return flow ?: run {
      // The path is formatted only on failure and is carried in the exception with the item id,
      // flow type and source.
      val flowPath = pickingFlowRepo.formatFlowPath(flowSource, PickingFlowRepoImpl.FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION)
      throw FlowNotFoundException(orderItemId, flowType, flowSource, flowPath)
    }
  }
}
