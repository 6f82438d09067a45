package com.instacart.shopper.picking.bagscan.scan_bags

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a failure on the unable-to-scan path into an Error value. ResultsToEffectsMapper maps
 * Error to no effect.
 */
object UnableToScanErrorMapper : Function<Throwable, ISLce<Result>> {
    override fun apply(e: Throwable): ISLce<Result> = ISLce.Error(error = e)
}
