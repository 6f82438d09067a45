/*
 * Applies a server-supplied minimum price. The item triggers when its price in cents is below the
 * wrapped rule's threshold. The result and message come from the base class.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_validationspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * The validation rule for price_min, corresponding to validationRule.validationType == VALIDATION_TYPE_PRICE
 * and validationRule.thresholdType = THRESHOLD_TYPE_MIN
 */
class RPCPriceMinRule(
    validationRule: HydraValidationRule
) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // A null price never triggers, and a price equal to the threshold passes.
        val price = item.priceInCents
        // The warning goes to the code owner's team logger when a team is set, else to
        // TimberLogger. The !! throws if teamTimberLoggers lacks that team.
        if (price == null) {
            val team: Team? = Codeowner_sharedshopper_picking_validationspublic.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.tag("In-store").w("Min Price validation failed due to priceInCents == null")
        }

        // This THRESHOLD_TYPE_MIN && VALIDATION_TYPE_PRICE rule shouldn't be used when price is null.
        return price != null && price < validationRule.threshold
    }

}
