package com.instacart.shopper.consent.support.ui

import android.content.res.Resources
import io.reactivex.rxjava3.core.Single

/**
 * Holds the Resources from which CategorySdksSupplier reads the SDK title and description string
 * arrays.
 */
class GetConsentCategorySdksDataImpl(
    val resources: Resources
) {
    /**
     * The supplier runs on subscription, so each subscriber reads the arrays again.
     */
    operator fun invoke(): Single<List<CategorySdksData>> = Single.fromSupplier(CategorySdksSupplier(this))
}
