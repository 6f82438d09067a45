/*
 * Contract for a factory that builds the preferences transformer from a save callback, the
 * selected categories, an optional current category and the loaded preferences data.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.consent.support.Consent

interface ConsentPreferencesTransformer {
  fun interface Factory {
    fun create(
        onSaveChanges: (ConsentPreferencesEvent) -> Unit,
        selectedConsentsCategories: Set<Consent.Category>,
        currentCategory: Consent.Category?,
        consentPreferencesContent: ConsentPreferencesData
    ): ConsentPreferencesTransformerImpl
  }
}
