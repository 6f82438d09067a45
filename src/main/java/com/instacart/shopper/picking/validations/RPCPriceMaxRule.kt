/*
 * Applies a server-supplied maximum price. The item triggers when its price in cents exceeds the
 * threshold of the wrapped HydraValidationRule. The result and message come from the base class.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_validationspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * The validation rule for price_max, corresponding to validationRule.validationType == VALIDATION_TYPE_PRICE
 * and validationRule.thresholdType = THRESHOLD_TYPE_MAX
 */
class RPCPriceMaxRule(
    validationRule: HydraValidationRule
) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // This VALIDATION_TYPE_PRICE & THRESHOLD_TYPE_MAX rule shouldn't be used when price is null.
        val price = item.priceInCents
        // A missing price is logged as a warning under the In-store tag. The code owner's team
        // logger is used when a team is set, and TimberLogger otherwise. The !! throws if
        // teamTimberLoggers has no entry for that team.
        if (item.priceInCents == null) {
            val team: Team? = Codeowner_sharedshopper_picking_validationspublic.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.tag("In-store").w("Max Price validation failed due to priceInCents == null")
        }
        // A null price never triggers, and a price equal to the threshold passes.
        return price != null && price > validationRule.threshold
    }

}
