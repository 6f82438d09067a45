/*
 * Gives true only when the order item has an unfound flow whose version equals the redesign
 * constant; a null flow gives false.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowVersion

fun ISOrderItem.hasReplacementM1Redesign() = this.unfoundFlow?.unfoundFlowVersion == UnfoundFlowVersion.UNFOUND_FLOW_VERSION_2025_Q1_REDESIGN
