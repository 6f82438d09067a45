/*
 * Decides whether passkey login is offered by combining the cached driver profile, the Android
 * version, the GDPR config flag and a remote feature toggle. Nothing is cached, so every read of
 * enabled runs the whole check again. The roulette toggle is evaluated only after the local checks
 * pass.
 */
package com.instacart.shopper.auth.passkey.featureswitch

import android.os.Build
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.PartnerPickRole

class PasskeyFeatureSwitchImpl(
    private val passkeyRoulette: PasskeyRouletteImpl,
    buildVersion: BuildVersionImpl,
    private val driverProvider: DriverProvider,
    private val shopperConfigs: PreferenceBackedShopperConfig,
) {

    /**
     * True only when SDK_INT >= P, the driver is not a non-contractor picker without a partner
     * pick role, isGdpr is exactly false (a null counts as not false), and the toggle
     * "shopper_login_passkeys" evaluates true.
     */
    val enabled: Boolean
        get() = run {
            val driver = driverProvider.cachedDriver()

            val isBranded: Boolean
            val isPicker: Boolean
            val isShopper: Boolean

            // Example: affiliationType "employee", roles ["picker"] and role NONE give shopper
            // false, picker true, branded false, so the user is excluded.
            if (driver != null) {
                isShopper =
                    driver.affiliationType == "contractor"
                isPicker =
                    driver.roles.contains("picker")
                isBranded =
                    driver.partnerPickRole != PartnerPickRole.NONE
            } else {
                // With no cached driver, all three flags are false, so the picker exclusion cannot
                // apply.
                isShopper = false
                isPicker = false
                isBranded = false
            }

            // Check SDK version is Android P or newer
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !(!isShopper && isPicker && !isBranded) && shopperConfigs.isGdpr == false
        } && passkeyRoulette.client.evaluate(FeatureToggle("shopper_login_passkeys"))
}
