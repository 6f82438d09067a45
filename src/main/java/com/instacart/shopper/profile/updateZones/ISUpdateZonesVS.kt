/*
 * Immutable screen state holding the current rows, the baseline rows and the selection flags.
 */
package com.instacart.shopper.profile.updateZones

data class ISUpdateZonesVS(
    val initialContent: List<ISUpdateZonesRow> = emptyList(),
    val content: List<ISUpdateZonesRow> = emptyList(),
    val canUnselect: Boolean = true,
    val showSaveBtn: Boolean = false
)
