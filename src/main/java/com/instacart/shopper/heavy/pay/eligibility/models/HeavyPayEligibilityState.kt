/*
 * Immutable screen state pairing an optional eligibility result with an optional alert.
 */
package com.instacart.shopper.heavy.pay.eligibility.models

import com.instacart.design.compose.organisms.specs.AlertSpec

data class HeavyPayEligibilityState(
    val eligibility: Eligibility? = null,
    val alertSpec: AlertSpec? = null
)
