package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.ISItem
import io.reactivex.rxjava3.functions.Function

/**
 * Reports an approved item that matched the searched product, picked via search. Nothing is saved.
 */
internal object SearchReplacementMapper : Function<ISItem, ProcessReplacementResult> {
    override fun apply(t: ISItem): ProcessReplacementResult {
        return ProcessReplacementResult.ApprovedReplacementFound(
            replacementItem = t,
            pickedVia = ReplacementOptionPickedVia.Search
        )
    }
}
