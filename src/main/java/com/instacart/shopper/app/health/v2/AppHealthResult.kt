/*
 * Outcomes the view model derives from events: status updates with an optional outage, a close, or
 * a message to show.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.design.atoms.ResourceText
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity

sealed class AppHealthResult {
    data class StatusUpdates(
        val outage: ServerOutageEntity?,
        val statusList: List<AppHealthStatusRow>,
    ): AppHealthResult()

    class Close: AppHealthResult()

    data class ShowMessage(
        val title: ResourceText,
        val message: ResourceText,
    ): AppHealthResult()

    /**
     * This override is not final, so StatusUpdates and ShowMessage use their generated equals. Any
     * two Close instances compare equal.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
