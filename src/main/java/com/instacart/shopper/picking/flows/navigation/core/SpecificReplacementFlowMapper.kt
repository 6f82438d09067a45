/*
 * Pulls the specific replacement payload out of a stored compliance flow for
 * PickingFlowRepoImpl.specificReplacementFlow, throwing FlowNotFoundException labelled
 * "SpecificReplacementFlow" when the stored variant differs.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow
import io.reactivex.rxjava3.functions.Function

internal class SpecificReplacementFlowMapper(
  private val orderItemId: Long,
  private val flowType: FlowType
) : Function<ComplianceFlow, SpecificReplacementFlow> {

  override fun apply(complianceFlow: ComplianceFlow): SpecificReplacementFlow {
    // A null flow inside a matching variant would also hit the throw, if the field is nullable.
    return (complianceFlow as? ComplianceFlow.SpecificReplacement)?.specificReplacementFlow
      ?: throw FlowNotFoundException(orderItemId, flowType, FlowSource.Compliance, "SpecificReplacementFlow")
  }
}
