/*
 * Resolves the refund node from an order item's step list for a sequence source, as the map step
 * of PickingFlowRepoImpl.refundFlow. It calls the resolver matching the flow type with target
 * REFUND. When nothing resolves, it throws FlowNotFoundException with a path built by the
 * repository's formatFlowPath.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.RefundFlow
import io.reactivex.rxjava3.functions.Function

internal class RefundFromSequenceMapper(
  private val flowType: FlowType,
  private val impl: PickingFlowRepoImpl,
  private val flowSource: FlowSource.Sequence,
  private val orderItemId: Long,
) : Function<ISOrderItem, RefundFlow> {

  override fun apply(orderItem: ISOrderItem): RefundFlow {
    // A TopLevel ItemChange never resolves a refund; only a NestedIn SELECT_REPLACEMENT path does.
    // PreferencePicker, MultiScan and BinAssignment always fail.
    val flow: RefundFlow? = when (flowType) {
      is FlowType.UnfoundFlow -> PickingFlowRepoImpl.resolveItemUnavailableFlow(
        flowType.steps(orderItem),
        flowSource,
        PickingFlowRepoImpl.FlowTarget.REFUND
      ) as? RefundFlow
      is FlowType.ItemChange -> PickingFlowRepoImpl.resolveItemChangeFlow(
        flowType.steps(orderItem),
        flowSource,
        PickingFlowRepoImpl.FlowTarget.REFUND
      ) as? RefundFlow
      is FlowType.PartialReplacement -> PickingFlowRepoImpl.resolvePartialReplacementFlow(
        flowType.steps(orderItem),
        flowSource,
        PickingFlowRepoImpl.FlowTarget.REFUND
      ) as? RefundFlow
      is FlowType.PreferencePicker -> null
      FlowType.MultiScan -> null
      FlowType.BinAssignment -> null
    }
    return flow ?: throw FlowNotFoundException(
      orderItemId,
      flowType,
      flowSource,
      impl.formatFlowPath(flowSource, PickingFlowRepoImpl.FlowTarget.REFUND)
    )
  }
}
