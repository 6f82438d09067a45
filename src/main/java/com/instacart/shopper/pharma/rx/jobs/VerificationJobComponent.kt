/*
 * Declares the parent-component accessors that VerificationJob.inject uses to get its pharmacy and
 * roulette services.
 */
package com.instacart.shopper.pharma.rx.jobs

import com.instacart.shopper.pharma.rx.PharmaRxApi
import com.instacart.shopper.roulette.RouletteApi

interface VerificationJobComponent {
    interface Parent {
        fun pharmaRxApi(): PharmaRxApi

        fun rouletteApi(): RouletteApi
    }
}
