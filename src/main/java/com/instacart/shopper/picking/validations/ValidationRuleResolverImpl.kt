package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_validationsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class ValidationRuleResolverImpl {
    fun matchRules(
        pickedItem: ISItem,
        candidateItem: ISItem?,
        rules: List<HydraValidationRule>?,
        source: String,
    ): List<HydraValidationRule>? {
        // Null means this source does not apply. That is the case when there is no candidate or it
        // is a different product.
        if (candidateItem == null || !pickedItem.isSameProduct(candidateItem)) return null
        // A matching candidate without rules also gives null, not an empty list.
        rules ?: return null

        logRuleSource(source, rules)
        return rules
    }

    fun logRuleSource(source: String, rules: List<HydraValidationRule>) {
        // An empty list is never logged, but callers may still return it.
        if (rules.isEmpty()) return
        // Use the code owner's team logger when one is set, else the default logger.
        val team: Team? = Codeowner_sharedshopper_picking_validationsimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // Needs an entry for the team in teamTimberLoggers, or the !! throws.
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        logger.tag("ValidateLogics").d("Validation rules from $source")
    }

    /** The shopper-added item's rules; null when there is an order item. */
    fun fromOrderItem(orderItem: ISOrderItem?, itemAddValidationRules: List<HydraValidationRule>): List<HydraValidationRule>? =
        ShopperAddedRulesLookup(this, orderItem, itemAddValidationRules)()

    /** The customer requested change's rules, when the picked item is its product. */
    fun fromPickedItem(pickedItem: ISItem, orderItem: ISOrderItem?): List<HydraValidationRule>? =
        CustomerRequestedRulesLookup(this, pickedItem, orderItem)()

    /** The customer selected replacement's rules, when the picked item is its product. */
    fun fromCustomerSelection(pickedItem: ISItem, customerSelectedReplacement: ReplacementItem?): List<HydraValidationRule>? =
        CustomerSelectedReplacementRulesLookup(this, pickedItem, customerSelectedReplacement)()

    /** The suggested replacement's rules, when the picked item is its product. */
    fun fromSuggestion(pickedItem: ISItem, suggestedReplacement: ReplacementValidationInfo?): List<HydraValidationRule>? =
        SuggestedReplacementRulesLookup(this, pickedItem, suggestedReplacement)()

    /** The compliance replacement's rules, when the picked item is its product. */
    fun fromSpecific(pickedItem: ISItem, complianceReplacement: SpecificReplacementItem?): List<HydraValidationRule>? =
        ComplianceReplacementRulesLookup(this, pickedItem, complianceReplacement)()

    /** The substitute's or the order item's own rules; null without an order item. */
    fun fromDefault(pickedItem: ISItem, orderItem: ISOrderItem?): List<HydraValidationRule>? =
        OrderedItemRulesLookup(this, pickedItem, orderItem)()
}
