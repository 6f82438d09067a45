/*
 * Keeps every injected ConsentSupport in step with the shopper's consent while the dependency
 * graph lives. onCreateGraph picks a source from the is_gdpr flag, turns it into a Consent and
 * pushes each distinct value to all supports, and onDestroyGraph clears the stored categories and
 * ends that subscription.
 */
package com.instacart.shopper.consent.support

import android.os.Trace

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl.Companion.toConsentCategories
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_consent_supportimpl
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

class ConsentManager @Inject constructor(
  val consentSupports: ImmutableSet<@JvmSuppressWildcards ConsentSupport>,
  val shopperConfigs: PreferenceBackedShopperConfig,
  val driverRepoApi: ISDriverRepoApi,
  val consentedCategoriesRepo: ConsentedCategoriesRepoImpl,
) : DaggerGraphCallback {

  /**
   * Setting it disposes any earlier subscription, so a repeated onCreateGraph leaves only one
   * chain running.
   */
  val disposable = SerialDisposable()
  val logger = TaggedLogger(
    "consent-support",
    Codeowner_sharedshopper_consent_supportimpl.CODEOWNER.let { team ->
      if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
    },
  )

  override fun onCreateGraph() {
    Trace.beginSection("Consent.init")
    // The finally block ends the trace section even if building the chain throws; later emissions
    // are not traced.
    try {
      // switchMap drops the old source whenever is_gdpr changes, and distinctUntilChanged compares
      // the data classes by value, so an equal consent is not applied again. An error is only
      // logged, and it ends the chain.
      disposable.set(
        shopperConfigs.observeOptionalBoolean("is_gdpr")
          .mapNotNull()
          .switchMap { isGdpr ->
            if (isGdpr) {
              // An absent preference still yields Gdpr({StrictlyNecessary}) because the conversion
              // always adds that category.
              consentedCategoriesRepo.preferenceStore
                .observeStringSet("consented_categories", null)
                .map { consentedCategories ->
                  consentedCategories.value.orEmpty().toConsentCategories()
                }
                .map { consentedCategories ->
                  Consent.Gdpr(consentedCategories)
                }
            } else {
              // Emits only after all three sources have emitted once. The explicit choice wins,
              // then the driver's opt-out, then the logged-out preference, which defaults to true.
              Observable.combineLatest(
                shopperConfigs.observeOptionalBoolean("explicit_opt_out_privacy_choice"),
                shopperConfigs.wePrefs.observeBoolean("opted_out_logged_out_privacy_choices", true),
                driverRepoApi.observeDriver(),
              ) { explicitOptOutPrivacyChoiceOptional, optedOutOfPrivacyChoicesLoggedOutOptional, driverOptional ->
                var shouldopt = optedOutOfPrivacyChoicesLoggedOutOptional
                if (explicitOptOutPrivacyChoiceOptional.isPresent()) {
                  shouldopt = explicitOptOutPrivacyChoiceOptional.value()
                } else if (!driverOptional.isEmpty()) {
                  // A driver with no privacyChoices counts as not opted out, which overrides the
                  // logged-out preference.
                  var driverOptedOut = false
                  val driver = driverOptional.value()

                  driver.privacyChoices?.let { driverPrivacyChoices ->
                    driverOptedOut = driverPrivacyChoices.optedOut
                  }

                  shouldopt = driverOptedOut
                }

                Consent.CpraOrQuebecBill64(
                  shouldOptOut = shouldopt,
                )
              }
            }
          }
          .distinctUntilChanged()
          .doOnNext { consent ->
            logger.d("Setting consent: $consent")
          }
          .doOnNext { consent ->
            consentSupports.forEach { it.setConsent(consent) }
          }
          .subscribeBy(
            onError = logger::e,
          )
      )
    } finally {
      Trace.endSection()
    }
  }

  override fun onDestroyGraph() {
    consentedCategoriesRepo.preferenceStore.run {
      removeStringSet("consented_categories")
      removeLong()
    }
    // Disposes only the inner subscription, so the SerialDisposable can be reused; the null check
    // covers a destroy that comes before any create.
    disposable.get()?.dispose()
  }
}
