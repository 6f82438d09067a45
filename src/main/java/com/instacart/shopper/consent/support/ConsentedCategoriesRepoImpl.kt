/*
 * Stores the shopper's consented categories as id strings in preferences and reports each change
 * as an analytics event. set writes the value, and ConsentManager observes the same key.
 * toConsentCategories is the shared reader that turns the stored strings back into categories.
 */
package com.instacart.shopper.consent.support

import com.instacart.shopper.analytics.structured.StructuredEventConsentReceived
import com.instacart.shopper.consent.support.ConsentAnalyticsImpl.Companion.toIds
import com.instacart.shopper.preferencestore.PreferenceStore

import java.util.UUID

import javax.inject.Inject

class ConsentedCategoriesRepoImpl @Inject constructor(
  val preferenceStore: PreferenceStore,
  val analytics: ConsentAnalyticsImpl,
) {

  fun set(consentedCategories: Set<Consent.Category>, origin: ConsentAnalytics.Origin) {
    // Don't make consent to strictly necessary a concern of business logic.
    val allConsentedCategories = consentedCategories +
      Consent.Category.StrictlyNecessary

    // For {Analytics} this stores {"2", "1"}, with a version value written beside it.
    preferenceStore.run {
      setStringSet(
        "consented_categories",
        allConsentedCategories
          .map { it.id }
          .map { it.toString() }
          .toSet()
      )
      setLong(2L, "consented_categories_version")
    }

    // The rejected list is every category that was not stored, so consenting to {} reports
    // consented [1] and rejected [2]. withCommonExternalProperties is true only when Analytics is
    // consented.
    val event = StructuredEventConsentReceived(
      consentSubjectId = analytics.driverProvider.cachedDriver()?.id?.toString().orEmpty(),
      consentDeviceId = analytics.deviceIdHolder.getDeviceId(),
      // Reuses the stored session id, creating and storing one on first use.
      consentSessionId = analytics.loggedInSessionId.prefs.let { prefs ->
        prefs.getString("logged_in_session_id")
          ?: UUID.randomUUID().toString().also { prefs.setString("logged_in_session_id", it) }
      },
      consentedCategoryIds = allConsentedCategories.toIds(),
      rejectedCategoryIds = (Consent.Category.entries - allConsentedCategories).toIds(),
      origin = when (origin) {
        ConsentAnalytics.Origin.Onboarding -> StructuredEventConsentReceived.Origin.Onboarding
        ConsentAnalytics.Origin.Settings -> StructuredEventConsentReceived.Origin.Settings
      },
      withCommonExternalProperties = Consent.Category.Analytics in allConsentedCategories,
    )
    analytics.analytics.trackEvent(event)
  }

  companion object {

    /**
     * Unknown ids are dropped and StrictlyNecessary is always added, so {"2", "9"} gives
     * {Analytics, StrictlyNecessary} and an empty set gives {StrictlyNecessary}.
     */
    @JvmStatic
    fun Set<String>.toConsentCategories(): Set<Consent.Category> =
      mapNotNull { categoryIdString ->
        Consent.Category.entries.find {
          it.id.toString() == categoryIdString
        }
      }
        .toSet()
        .plus(Consent.Category.StrictlyNecessary)
  }
}
