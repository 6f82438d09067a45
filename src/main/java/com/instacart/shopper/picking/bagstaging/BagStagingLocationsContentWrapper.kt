package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object BagStagingLocationsContentWrapper : Function<BagStagingLocationsData, ISLce<BagStagingLocationsData>> {
    override fun apply(t: BagStagingLocationsData): ISLce<BagStagingLocationsData> {
        // Any received locations data counts as loaded content.
        return ISLce.Content(t)
    }
}
