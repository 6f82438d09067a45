/*
 * Pulls the refund payload out of a stored compliance flow for PickingFlowRepoImpl.refundFlow,
 * failing with the label "RefundFlow" for any other variant.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundFlow
import io.reactivex.rxjava3.functions.Function

internal class RefundFromComplianceMapper(
  private val orderItemId: Long,
  private val flowType: FlowType,
  private val flowSource: FlowSource,
) : Function<ComplianceFlow, RefundFlow> {

  override fun apply(complianceFlow: ComplianceFlow): RefundFlow {
    // Unlike the other compliance mappers, it reports the caller-supplied flowSource instead of a
    // fixed Compliance source.
    return (complianceFlow as? ComplianceFlow.Refund)?.refundFlow
      ?: throw FlowNotFoundException(orderItemId, flowType, flowSource, "RefundFlow")
  }
}
