/*
 * Declares injection entry points for a call-customer controller and an environment title strip.
 */
package com.instacart.shopper.util

import com.instacart.telvaren.v2.view.ISEnvTitleStrip
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController

interface PickingUtilParent {

    fun inject(from: ISCallCustomerController)

    fun inject(from: ISEnvTitleStrip)

}
