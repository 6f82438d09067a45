/*
 * Bundles loaded screen data; available cart positions are plain Int values, and scan actions use
 * a concrete implementation type.
 */
package com.instacart.shopper.scanbin

import com.instacart.shopper.scan.belritra.ScanActionsImpl

data class ScreenLoadContent(
    val subtitle: Subtitle,
    val assignedCartLocations: AssignedCartLocations,
    val availableCartPositions: List<Int>,
    val instructions: List<Instruction>,
    val scanActions: ScanActionsImpl,
    val batchId: Long
)
