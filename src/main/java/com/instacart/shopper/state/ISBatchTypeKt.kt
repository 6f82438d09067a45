/*
 * Gives each batch type an ordered list of workflow states, built with node(), with requiresFlush
 * and canMoveBack flags on each node. The flow property rebuilds its list on every access. indexOf
 * finds a state's position in such a list and returns -1 when the flow lacks that state.
 * terminalDeliveryState names the state that ends a type's delivery. For four delivery-style types
 * that state is delivered, which no flow lists. For all other types it is the last state of the
 * type's flow.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState

/**
 * The when has no else branch, so the compiler requires it to name every ISBatchType value, and
 * adding a type means adding a flow here. List order is the order of states. Each list starts at
 * brand_new, except delivery_only, which starts at waiting_for_delivery. Nodes built without named
 * flags get false for both.
 */
val ISBatchType.flow: List<ISStateNode>
    get() = when (this) {
        // Seven states, brand_new through completed. acknowledged and picking set requiresFlush
        // without canMoveBack, and checkout sets both. receipt_sanity_check and delivering set
        // only canMoveBack, and completed flushes again. For example, indexOf(checkout) on this
        // list is 3.
        ISBatchType.delivery -> {
            listOf(
                node(
                    ISBatchType.delivery,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.delivering,
                    canMoveBack = true
                ), node(
                    ISBatchType.delivery,
                    ISWorkflowState.completed,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // Starts at waiting_for_delivery rather than brand_new and uses acknowledged_for_delivery.
        // None of its six nodes sets canMoveBack. Only acknowledged_for_delivery, at_store and
        // completed flush. bags_verified and delivering pass explicit false for both flags, which
        // matches node's defaults.
        ISBatchType.delivery_only -> {
            listOf(
                node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.waiting_for_delivery
                ), node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.acknowledged_for_delivery,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.at_store,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.bags_verified,
                    canMoveBack = false,
                    requiresFlush = false
                ), node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.delivering,
                    canMoveBack = false,
                    requiresFlush = false
                ), node(
                    ISBatchType.delivery_only,
                    ISWorkflowState.completed,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // Has the same first six states as pickup and drive_and_pick but ends at
        // staged_for_delivery. That is the one final node in any flow with canMoveBack set, and it
        // also flushes. receipt_sanity_check and bags_check set only canMoveBack.
        ISBatchType.picking_only -> {
            listOf(
                node(
                    ISBatchType.picking_only,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.bags_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.picking_only,
                    ISWorkflowState.staged_for_delivery,
                    canMoveBack = true,
                    requiresFlush = true
                )
            )
        }
        // Seven nodes ending at staged, which has requiresFlush set and canMoveBack clear.
        // terminalDeliveryState returns staged for this type through its else branch.
        ISBatchType.pickup -> {
            listOf(
                node(
                    ISBatchType.pickup,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.bags_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.pickup,
                    ISWorkflowState.staged,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // One branch serves both runner types. Passing this instead of a fixed type keeps each
        // node's type equal to the receiver. As a result, ISStateNode.shouldSkip builds its key
        // from runner_driver or runner_customer as called, and nodes from the two flows never
        // compare equal. Five states with no picking. bags_verified is the only node with
        // canMoveBack, and it does not flush.
        ISBatchType.runner_driver, ISBatchType.runner_customer -> {
            listOf(
                node(
                    this,
                    ISWorkflowState.brand_new
                ), node(
                    this,
                    ISWorkflowState.acknowledged_for_running,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    this,
                    ISWorkflowState.at_store,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    this,
                    ISWorkflowState.bags_verified,
                    canMoveBack = true,
                    requiresFlush = false
                ), node(
                    this,
                    ISWorkflowState.completed,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // Six nodes. picking and checkout carry the same flags as in delivery, but there is no
        // receipt_sanity_check. After them come bags_verified (canMoveBack, no flush) and
        // completed. indexOf(receipt_sanity_check) on this flow returns -1.
        ISBatchType.picking_runner_customer -> {
            listOf(
                node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.bags_verified,
                    canMoveBack = true,
                    requiresFlush = false
                ), node(
                    ISBatchType.picking_runner_customer,
                    ISWorkflowState.completed,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // Has the same states and flags as pickup, node for node. It differs only in the type
        // stored on each node, which changes the skip key and node equality.
        ISBatchType.drive_and_pick -> {
            listOf(
                node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.bags_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.drive_and_pick,
                    ISWorkflowState.staged,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
        // The longest flow, with nine nodes: rx_picking follows picking, then rx_checkout comes
        // before the regular checkout. rx_picking flushes without canMoveBack, while rx_checkout
        // and checkout set both. For example, indexOf(checkout) is 5 here versus 3 in delivery.
        ISBatchType.rx_delivery -> {
            listOf(
                node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.rx_picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.rx_checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.rx_delivery,
                    ISWorkflowState.delivering,
                    canMoveBack = true
                ), node(
                    ISBatchType.rx_delivery, ISWorkflowState.completed,
                    canMoveBack = false, requiresFlush = true
                )
            )
        }
        // Eight nodes: the pickup sequence through bags_check, then delivering (canMoveBack only)
        // and a flushing completed in place of staged.
        ISBatchType.pickup_delivery -> {
            listOf(
                node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.brand_new
                ), node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.picking,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.checkout,
                    canMoveBack = true,
                    requiresFlush = true
                ), node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.receipt_sanity_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.pickup_delivery,
                    ISWorkflowState.bags_check,
                    canMoveBack = true
                ), node(
                    ISBatchType.pickup_delivery, ISWorkflowState.delivering,
                    canMoveBack = true
                ), node(
                    ISBatchType.pickup_delivery, ISWorkflowState.completed,
                    canMoveBack = false, requiresFlush = true
                )
            )
        }
        // Five nodes with no picking. acknowledged is followed by acknowledged_for_running, and
        // both flush, as do at_store and completed. No node sets canMoveBack, and brand_new spells
        // out both defaults as false.
        ISBatchType.work_unit_tracked -> {
            listOf(
                node(
                    ISBatchType.work_unit_tracked,
                    ISWorkflowState.brand_new,
                    canMoveBack = false,
                    requiresFlush = false
                ), node(
                    ISBatchType.work_unit_tracked,
                    ISWorkflowState.acknowledged,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.work_unit_tracked,
                    ISWorkflowState.acknowledged_for_running,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.work_unit_tracked,
                    ISWorkflowState.at_store,
                    canMoveBack = false,
                    requiresFlush = true
                ), node(
                    ISBatchType.work_unit_tracked,
                    ISWorkflowState.completed,
                    canMoveBack = false,
                    requiresFlush = true
                )
            )
        }
    }

/**
 * Returns the position of the first node whose workflowState matches, or -1 if none does. The
 * parameter is an ISWorkflowState rather than an ISStateNode, so calls resolve here instead of to
 * List's own indexOf. For example, ISBatchType.pickup.flow.indexOf(staged) gives 6, while
 * indexOf(delivered) gives -1 on every flow.
 */
fun List<ISStateNode>.indexOf(workflowState: ISWorkflowState): Int = indexOfFirst { it.workflowState == workflowState }

/**
 * delivery, delivery_only, rx_delivery and runner_customer map to delivered, so indexOf on their
 * flows returns -1 for this result. Every other type takes the state of its flow's last node. For
 * example, picking_only gives staged_for_delivery and pickup gives staged. runner_driver gives
 * completed, even though runner_customer shares its flow and gives delivered. last() cannot throw
 * because no flow is empty.
 */
fun ISBatchType.terminalDeliveryState(): ISWorkflowState {
    return when (this) {
        ISBatchType.delivery,
        ISBatchType.delivery_only,
        ISBatchType.rx_delivery,
        ISBatchType.runner_customer -> ISWorkflowState.delivered
        else -> this.flow.last().workflowState
    }
}
