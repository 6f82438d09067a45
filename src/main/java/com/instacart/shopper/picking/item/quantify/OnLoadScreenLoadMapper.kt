/*
 * Narrows the combiner's general QuantifyResult back to the ScreenLoad type by a cast.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Function

internal object OnLoadScreenLoadMapper : Function<QuantifyResult, QuantifyResult.ScreenLoad> {
    override fun apply(load: QuantifyResult) = load as QuantifyResult.ScreenLoad
}
