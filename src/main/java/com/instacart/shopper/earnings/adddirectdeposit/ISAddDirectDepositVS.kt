/*
 * Immutable screen state; the view model derives each new one via copy.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import com.instacart.shopper.data.driver.ISDriver

data class ISAddDirectDepositVS(val isLoading: Boolean = false, val error: String? = null, val driver: ISDriver = ISDriver(0))
