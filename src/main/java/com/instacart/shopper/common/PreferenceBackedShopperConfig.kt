package com.instacart.shopper.common

import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.preferencestore.PreferenceStoreRouletteWrapper
import com.instacart.shopper.preferencestore.boolean
import com.instacart.shopper.preferencestore.enum
import com.instacart.shopper.preferencestore.long
import com.instacart.shopper.preferencestore.nullableBoolean
import com.instacart.shopper.preferencestore.string
import com.instacart.shopper.preferencestore.strings
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Implementation of [WritableShopperConfigs] that persists settings to [PreferenceStore] so that
 * they persist across process restarts.
 */
class PreferenceBackedShopperConfig(
    preferenceStore: PreferenceStore,
    @Named("we_prefs") internal val wePrefs: PreferenceStoreRouletteWrapper,
) : WritableShopperConfigs {
    /** Disables location checks. */
    var isLocationCheckDisabled by preferenceStore.boolean("location_check_disabled", false)

    /** The id of the last shift feedback shown to the user */
    var lastShiftFeedbackId by preferenceStore.long("last_shift_feedback_id", 0)

    /** The id of the most recent metric the current shopper has issued a feedback for */
    var lastShiftMetricId by preferenceStore.long("last_shift_metric_id", 0)

    /** the ids of the latest dismissed cards by the user */
    override var dismissedDashboardCards by preferenceStore.strings("dismissed_cards", emptySet())

    var cpraPrivacyChoicesUrl: String? by wePrefs.string("cpra_privacy_choices")

    internal var liveAgentSupportVendor: SupportVendor? by wePrefs.enum("live_agent_support_vendor")

    var liveAgentSupportUrl: String? by wePrefs.string("live_agent_support_url")
    internal var liveAgentNoNativeHeader: Boolean by wePrefs.boolean("live_agent_no_native_header", false)

    var eligibleLoggedOutPrivacyChoices: Boolean by wePrefs.boolean("eligible_privacy_choices", false)

    /** Defaults to true when never set. */
    var optedOutLoggedOutStatusPrivacyChoices by wePrefs.boolean("opted_out_logged_out_privacy_choices", true)

    /**
     * Reads null while unset, unlike the booleans above that fall back to defaults.
     */
    var explicitUserOptOutPrivacyChoices by wePrefs.nullableBoolean("explicit_opt_out_privacy_choice")

    var isGdpr by wePrefs.nullableBoolean("is_gdpr")

    /** Emits the stored boolean while the key is present, otherwise an empty optional. */
    fun observeOptionalBoolean(preferenceKey: String):
            Observable<ISOptional<Boolean>> {
        // distinctUntilChanged makes switchMap resubscribe only when the key's presence flips, not
        // on every repeated "present" emission.
        return wePrefs.observeContains(preferenceKey)
            .distinctUntilChanged()
            .switchMap {
                if (it) {
                    // The false default applies only if the key vanishes before this read; removal
                    // also flips the contains stream, which switches to the empty branch.
                    wePrefs.observeBoolean(preferenceKey, false)
                        .map { ISOptional(it) }
                } else {
                    // An empty optional keeps "never set" distinct from a stored false.
                    Observable.just(ISOptional(null))
                }
            }
    }
}
