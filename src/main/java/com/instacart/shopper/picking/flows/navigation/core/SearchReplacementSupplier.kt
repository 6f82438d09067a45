package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

/**
 * Saves the searched product as the selected replacement option, then reports ReplacementSaved.
 * An upsert error reaches the subscriber instead.
 */
internal class SearchReplacementSupplier(
    private val processor: SearchReplacementProcessor,
    private val search: ReplacementAttributes.FromSearch,
) : Supplier<Single<ProcessReplacementResult>> {
    override fun get(): Single<ProcessReplacementResult> {
        return processor.upsertSearchedReplacementOption(search)
            .andThen(Single.just<ProcessReplacementResult>(ProcessReplacementResult.ReplacementSaved))
    }
}
