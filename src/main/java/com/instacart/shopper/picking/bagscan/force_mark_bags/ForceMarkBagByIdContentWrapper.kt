package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ForceMarkBagByIdContentWrapper : Function<Any, ISLce<Any, Throwable>> {
    override fun apply(any: Any): ISLce<Any, Throwable> {
        // Carries Result.Finish from the analytics step as loaded content.
        return ISLce.Content(any)
    }
}
