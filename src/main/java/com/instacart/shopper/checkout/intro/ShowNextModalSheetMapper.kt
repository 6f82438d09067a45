/*
 * Wraps an information sheet spec unchanged in a ShowInformationSheet result, as a stateless
 * RxJava Function usable directly in map.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.organisms.specs.SheetSpec
import io.reactivex.rxjava3.functions.Function

internal object ShowNextModalSheetMapper : Function<SheetSpec.StandardSheet.InformationSheet, CheckoutIntroResult.ShowInformationSheet> {
    override fun apply(t: SheetSpec.StandardSheet.InformationSheet): CheckoutIntroResult.ShowInformationSheet = CheckoutIntroResult.ShowInformationSheet(t)
}
