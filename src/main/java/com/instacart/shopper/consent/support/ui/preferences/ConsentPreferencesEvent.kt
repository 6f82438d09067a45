/*
 * Inputs the view model handles: screen load, toggling a single category, selecting or clearing
 * all categories, showing or hiding a category's details, dismissing an error, and saving.
 * SavePreferences carries the set of consented categories.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.mvi.MviEvent

sealed class ConsentPreferencesEvent : MviEvent() {
    data object ScreenLoad : ConsentPreferencesEvent()
    data class SavePreferences(val consentedCategories: Set<Consent.Category>) : ConsentPreferencesEvent()
    data class ShowCategoryDetails(val category: Consent.Category) : ConsentPreferencesEvent()
    data class ToggleConsentCategory(val category: Consent.Category) : ConsentPreferencesEvent()
    data object HideCategoryDetails : ConsentPreferencesEvent()
    data object SelectAll : ConsentPreferencesEvent()
    data object UnselectAll : ConsentPreferencesEvent()
    data object DismissError : ConsentPreferencesEvent()
}
