/*
 * Declares one tracking call per partner-pick manager action, plus shared state in the companion:
 * a replaceable session and a properties map that implementations read when sending events.
 */
package com.instacart.shopper.partner_pick

import java.util.Date
import java.util.UUID

interface PartnerPickAnalytics {
    fun trackGeneratePin()
    fun trackRemoveShopper()
    fun trackAddAssociateClick()
    fun trackEditAssociateClick()
    fun trackSavedNewShopperClick()
    fun trackSavedExistingShopperClick()
    fun trackAssociateSearch()
    fun trackViewAllAssociatesClick()
    fun trackAssociatePerformanceClick()
    fun trackViewAssociateClick(associateId: Long)
    fun trackTimeFilterSelect(name: String)

    companion object {
        // Assigning a new Session gives a fresh random id and timestamp, because both come from
        // defaults evaluated at construction.
        var session = Session()
        var properties: Map<String, Any?> = mapOf()

        // For example, withAction("a", "b") returns "a.b".
        fun withAction(prefix: String, action: String): String {
            return prefix + "." + action
        }

        data class Session(
            val id: String = UUID.randomUUID().toString(),
            val generatedAt: Date = Date()
        )
    }
}
