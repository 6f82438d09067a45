/*
 * Keeps consent category selection state in two relays, each of which replays its latest value to
 * every new subscriber.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl.Companion.toConsentCategories
import com.jakewharton.rxrelay3.BehaviorRelay

class CategorySelections(
    repo: ConsentedCategoriesRepoImpl
) {
    /**
     * Seeded once from the stored consented_categories string set; a missing set becomes an empty
     * selection.
     */
    val selections: BehaviorRelay<Set<Consent.Category>> = BehaviorRelay.createDefault(
        (repo.preferenceStore.getStringSet("consented_categories", null) ?: emptySet()).toConsentCategories()
    )
    /**
     * Starts as an ISOptional wrapping null.
     */
    val selectedDetails: BehaviorRelay<ISOptional<Consent.Category>> =
        BehaviorRelay.createDefault(ISOptional(null))
}
