/*
 * Callback that asks the activity to call the customer for one delivery, logging any exception
 * instead of letting it escape.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class ISPSHandoffListActivityNoCustomerClicked1(private val activity: ISPSHandoffListActivity, private val deliveryId: Long) : Function0<Unit> {
    override fun invoke() {
        try {
            activity.callCustomer(deliveryId)
        } catch (e: Exception) {
            // The logger is chosen as in the other handoff callbacks: the team's entry in
            // teamTimberLoggers if a codeowner is set, else TimberLogger.
            val team = Codeowner_sharedshopper_handoffimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(e)
        }
    }
}
