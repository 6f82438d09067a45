/*
 * These are the results the host screen's model produces. Loading the screen picks the first
 * navigation effect from the signed-in driver.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

import com.instacart.shopper.data.driver.ISDriver

sealed class PartnerPickMetricsAssociateHostResult {

    data class SignInComplete(val associateId: Long) : PartnerPickMetricsAssociateHostResult()

    data class ScreenLoad(val driver: ISDriver) :
        PartnerPickMetricsAssociateHostResult() {
        /**
         * This is decided once, at construction. Store managers go straight to store performance,
         * and every other driver is sent to sign-in.
         */
        val effect: PartnerPickMetricsAssociateHostEffect = when {
            driver.isPartnerPickStoreManager -> PartnerPickMetricsAssociateHostEffect.StorePerformance()
            else -> PartnerPickMetricsAssociateHostEffect.SignIn()
        }
    }
}
