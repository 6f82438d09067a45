/*
 * Maps a sheet go-back event to a fresh SheetGoBack result, which CustomerMiaResultsToEffects
 * turns into a go-back effect.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Function

object CustomerMiaSheetGoBackMapper : Function<CustomerMiaEvent.SheetGoBack, CustomerMiaResult.SheetGoBack> {
    override fun apply(t: CustomerMiaEvent.SheetGoBack): CustomerMiaResult.SheetGoBack {
        return CustomerMiaResult.SheetGoBack()
    }
}
