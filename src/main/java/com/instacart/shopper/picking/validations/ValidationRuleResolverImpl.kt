package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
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
}
