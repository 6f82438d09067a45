/*
 * Extends OmegaMeta with picking context: customer, item, order item id, location code,
 * split-order flag and step. Every one of these is nullable, so readers must handle their absence.
 */
package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep

interface OmegaMetaWithPickingState : OmegaMeta {
    val customer: Customer?
    val item: PickingItem?
    val orderItemId: Long?
    val locationCode: String?
    val isSplitOrder: Boolean?
    val step: PickingStep?
}
