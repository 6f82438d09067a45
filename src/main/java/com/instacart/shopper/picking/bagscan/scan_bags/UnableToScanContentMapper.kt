package com.instacart.shopper.picking.bagscan.scan_bags

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps each result from the unable-to-scan path as Content, so ResultsToEffectsMapper can turn it
 * into an effect.
 */
object UnableToScanContentMapper : Function<Result, ISLce<Result>> {
    override fun apply(result: Result): ISLce<Result> = ISLce.Content(result)
}
