/*
 * Saves the user's privacy opt-out choice and sends it to the server without waiting for the
 * result. The value is written to local config first. It then goes through the authenticated
 * service when the token store reports a login. Otherwise it goes through the unauthenticated
 * service as an OptOutJsonBody.
 */
package com.instacart.shopper.splash.screen

import android.annotation.SuppressLint
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesServiceApi
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class PrivacyOptOutRepoImpl(
	val configs: PreferenceBackedShopperConfig,
	val unauthService: UnauthenticatedPrivacyPreferencesService,
	val service: PrivacyPreferencesServiceApi,
	val dispatcher: CoroutineDispatcher,
	val tokenStore: TokenStore,
) {

	@SuppressLint("CheckResult", "RxLeakedSubscription")
	fun saveOptOutPreference(
        optOut: Boolean
    ) {
		// Written before any network call, so the local value holds even if the request fails.
		configs.explicitUserOptOutPrivacyChoices = optOut

		val completable = if (tokenStore.isLoggedIn()) {
			// rxCompletable runs the suspend call on the given dispatcher only once the
			// Completable is subscribed.
			rxCompletable(dispatcher) {
				service.UpdateOptOutPrivacyPreference(
					UpdateOptOutPrivacyPreferenceRequest(optOut)
				)
			}
		} else {
			unauthService.updateOptOutPrivacyPreference(OptOutJsonBody(optedOut = optOut))
		}

		// retryExponential(3) retries failures, and onErrorComplete swallows any error left after
		// that. The Disposable from subscribe is dropped, so callers get no result and cannot
		// cancel.
		completable
			.retryExponential(3)
			.onErrorComplete()
			.subscribe()
	}
}
