/*
 * Holds an optional heavy pay policy and alert spec, both null by default.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.organisms.specs.AlertSpec

data class HeavyPayPolicyState(
    val heavyPayPolicy: HeavyPayPolicy? = null,
    val alertSpec: AlertSpec? = null
)
