/*
 * Attaches one flag, fixed at construction, to every search response so that downstream code
 * receives both together as a pair.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.picking.item.search.SearchResponse
import io.reactivex.rxjava3.functions.Function

class SearchItemPairFunction(private val removeForcemarkWhenWrongItemScanned: Boolean) : Function<SearchResponse, Pair<SearchResponse, Boolean>> {

    override fun apply(it: SearchResponse): Pair<SearchResponse, Boolean> {
        return Pair(it, removeForcemarkWhenWrongItemScanned)
    }
}
