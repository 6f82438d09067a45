/*
 * Wraps a successful VaccineHubResult in ISLce.Content so the view model stream can carry it.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ContentWrapper : Function<VaccineHubResult, ISLce<VaccineHubResult>> {
    override fun apply(t: VaccineHubResult): ISLce<VaccineHubResult> {
        return ISLce.Content(t)
    }
}
