package com.instacart.shopper.picking.item.quantify.multiscan

object CachedHasWeightInputMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        val viewState = t as MultiScanPackagesViewState
        // A missing config counts as no weight entry.
        return viewState.multiScanConfig?.enterWeight ?: false
    }
}
