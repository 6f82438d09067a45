package com.instacart.shopper.consent.support.ui

import android.content.res.Resources

/**
 * Holds the Resources from which CategorySdksSupplier reads the SDK title and description string
 * arrays.
 */
class GetConsentCategorySdksDataImpl(
    val resources: Resources
)
