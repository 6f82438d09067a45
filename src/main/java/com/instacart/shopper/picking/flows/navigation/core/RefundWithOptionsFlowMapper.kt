/*
 * Pulls the refund-with-options payload out of a stored compliance flow for
 * PickingFlowRepoImpl.refundWithOptionsFlow, throwing FlowNotFoundException labelled
 * "RefundWithOptionsFlow" when the stored variant differs.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import io.reactivex.rxjava3.functions.Function

internal class RefundWithOptionsFlowMapper(
  private val orderItemId: Long,
  private val flowType: FlowType
) : Function<ComplianceFlow, RefundWithOptionsFlow> {

  override fun apply(complianceFlow: ComplianceFlow): RefundWithOptionsFlow {
    // Thrown inside an Rx map, the exception becomes the Single's error.
    return (complianceFlow as? ComplianceFlow.RefundWithOptions)?.refundWithOptionsFlow
      ?: throw FlowNotFoundException(orderItemId, flowType, FlowSource.Compliance, "RefundWithOptionsFlow")
  }
}
