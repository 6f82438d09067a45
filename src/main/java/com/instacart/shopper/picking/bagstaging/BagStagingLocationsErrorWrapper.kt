package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object BagStagingLocationsErrorWrapper : Function<Throwable, ISLce<BagStagingLocationsData>> {
    override fun apply(t: Throwable): ISLce<BagStagingLocationsData> {
        // Keeps only the cause; the other error fields stay null.
        return ISLce.Error(null, t, null, null)
    }
}
