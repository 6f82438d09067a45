package com.instacart.telvaren.v2

import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEffect
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsResult
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsVM
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the flow into a navigation effect. The held object is declared Any but must be a
 * SelectReplacementOptionsVM.
 */
class `DaggerISAppComponent$EvidenceUploadComponentFactory`(
  @JvmField
  val iSAppComponentImpl: Any
) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    // The input must be a Pair whose first element is a SelectReplacementOptionsFlow. The second
    // element is ignored, and any other input throws ClassCastException.
    val flow = (value as Pair<*,
        *>).component1() as SelectReplacementOptionsFlow
    val viewModel = iSAppComponentImpl as SelectReplacementOptionsVM
    val identifier = ItemIdentifier(viewModel.batchIdObj.value, viewModel.deliveryId,
        viewModel.originalOrderItemId)

    val loadingContent = flow.complianceLoadingContent
    return SelectReplacementOptionsResult.Effect(SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(NavigationEvent.ReplacementOptionsSelectionDone(identifier,
        viewModel.flowType, loadingContent)))
  }
}
