/*
 * Answers synchronously whether a consent category is enabled, using the config and the stored
 * categories.
 */
package com.instacart.shopper.consent.support

import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl.Companion.toConsentCategories

import javax.inject.Inject

class ConsentInitialStateImpl @Inject constructor(
  val shopperConfigs: PreferenceBackedShopperConfig,
  val consentedCategoriesRepo: ConsentedCategoriesRepoImpl,
) {

  /**
   * A null isGdpr also uses the stored set, where a null category gives false and
   * StrictlyNecessary always gives true, even with nothing stored.
   */
  fun enabled(consentCategory: Consent.Category? = null): Boolean =
    if (shopperConfigs.isGdpr == false)
      true
    else
      consentCategory != null &&
        consentCategory in
        consentedCategoriesRepo.preferenceStore
          .getStringSet("consented_categories", null)
          .orEmpty()
          .toConsentCategories()
}
