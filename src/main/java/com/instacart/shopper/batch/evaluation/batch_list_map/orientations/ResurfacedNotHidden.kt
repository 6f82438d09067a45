/*
 * A predicate that passes only false values by negating the hidden flag.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import io.reactivex.rxjava3.functions.Predicate

internal object ResurfacedNotHidden : Predicate<Boolean> {
    override fun test(hidden: Boolean) = !hidden
}
