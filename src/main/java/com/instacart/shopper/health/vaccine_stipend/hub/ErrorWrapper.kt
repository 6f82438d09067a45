/*
 * Turns a failure into an ISLce.Error that holds the throwable and no content, for use with
 * onErrorReturn.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

class ErrorWrapper : Function<Throwable, ISLce<VaccineHubResult>> {
    override fun apply(t: Throwable): ISLce<VaccineHubResult> {
        return ISLce.Error(null, t)
    }
}
