/*
 * Defines how remove-from-cart screen content is derived from an item, the flow's source, type and
 * action, the remove-from-cart flow data and pick-to-light state. A nested factory builds the
 * implementation, binding the select and dismiss callbacks it will invoke.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RemoveItemFromCartFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.p2l.PickToLightViewState

interface RemoveFromCartTransformer {
  fun transform(
    item: ItemIdentifier,
    flowSource: FlowSource,
    flowType: FlowType,
    flowAction: FlowAction,
    removeItemFromCart: RemoveItemFromCartFlow,
    p2lState: PickToLightViewState,
  ): RemoveFromCartUiContent

  interface Factory {
    /**
     * Callbacks take an untyped argument, so callers must accept whatever value the implementation
     * passes, including null.
     */
    fun create(onSelect: (Any?) -> Unit, onDismiss: (Any?) -> Unit): RemoveFromCartTransformerImpl
  }
}
