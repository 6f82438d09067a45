/*
 * Replaces any throwable with one effect that shows a toast with the flash error message. The
 * error therefore does not reach downstream as a failure, and none of the throwable's details are
 * used.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.utils.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object EslFlashErrorMapper : Function<Throwable, Observable<ItemDetailsResult>> {
    override fun apply(throwable: Throwable): Observable<ItemDetailsResult> {
        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.ShowToast(
                    stringRes = R.string.turn_on_flash_error_message
                )
            )
        )
    }
}
