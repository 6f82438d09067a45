/*
 * Retrofit endpoint that POSTs an opt-out privacy choice without authentication; the Completable
 * signals success or error.
 */
package com.instacart.shopper.splash.screen

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface UnauthenticatedPrivacyPreferencesService {
    @POST("/privacy_preference_choices/update_opt_out_privacy_preference_for_unauth")
    fun updateOptOutPrivacyPreference(@Body optedOut: OptOutJsonBody): Completable
}
