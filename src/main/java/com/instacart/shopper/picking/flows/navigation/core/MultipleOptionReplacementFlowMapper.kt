/*
 * Pulls the multiple-option replacement payload out of a stored compliance flow as an RxJava map
 * function. Any other compliance variant fails the stream.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import io.reactivex.rxjava3.functions.Function

internal class MultipleOptionReplacementFlowMapper(
  private val orderItemId: Long,
  private val flowType: FlowType
) : Function<ComplianceFlow, MultipleOptionReplacementFlow> {

  override fun apply(complianceFlow: ComplianceFlow): MultipleOptionReplacementFlow {
    // The safe cast turns a mismatched variant into null, so the elvis throws
    // FlowNotFoundException with a fixed "MultipleOptionReplacementFlow" label.
    return (complianceFlow as? ComplianceFlow.MultipleOptionReplacement)?.multipleOptionReplacementFlow
      ?: throw FlowNotFoundException(orderItemId, flowType, FlowSource.Compliance, "MultipleOptionReplacementFlow")
  }
}
