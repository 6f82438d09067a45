package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import io.reactivex.rxjava3.functions.Predicate

import kotlin.Pair

/**
 * Passes when auto-proceed on max scan is enabled and the scanned item limit is reached.
 */
internal object AutoProceedPredicate : Predicate<Pair<SelectReplacementOptionsFlow, List<SelectedReplacementOption>>> {
    override fun test(t: Pair<SelectReplacementOptionsFlow, List<SelectedReplacementOption>>): Boolean {
        val flow = t.first
        val scannedItems = t.second
        // Uses >= so an overshoot still passes: a limit of 3 with 4 scanned items is true. With a
        // limit of 0, an empty list passes.
        return flow.autoProceedOnMaxScan
                && scannedItems.size >= flow.scannedItemLimit
    }
}
