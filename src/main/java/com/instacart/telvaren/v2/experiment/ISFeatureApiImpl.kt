/*
 * Answers feature-flag queries by looking up the key in a string set stored in preferences under
 * "feature_flags", then reports each answer to the exposure tracker, which decides whether an
 * event is sent. The two named checks call hasFeature with their enum key. The map-first check
 * reads the cached driver and ignores the flag set. The companion holds a process-wide switch so
 * the legacy flag statistics are logged at most once.
 */
package com.instacart.telvaren.v2.experiment

import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.preferencestore.PreferenceStore
import dagger.Lazy
import kotlin.text.encodeToByteArray

class ISFeatureApiImpl(
    internal val driverProviderLazy: Lazy<DriverProvider>,
    internal val sharedPrefs: Lazy<PreferenceStore>,
    private val featureExposureTracker: ISFeatureExposureTracker,
) : ISFeatureApi {

    override fun hasFeature(flagKey: String): Boolean {
        // The read is locked on this instance; a missing set gives null, so the flag counts as
        // off.
        val isEnabled = synchronized(this) {
            sharedPrefs.get()
                .getStringSet("feature_flags", null)
                ?.find { flagKey == it }
        } != null

        // Report the exposure of this flag.
        featureExposureTracker.logFeature(flagKey, isEnabled)

        return isEnabled
    }

    override fun hasLso(): Boolean {
        return hasFeature(ISFeatureFlagImpl.LIMITED_SERVICE_OFFERING.key)
    }

    override fun hasMultiZone(): Boolean {
        return hasFeature(ISFeatureFlagImpl.MULTI_ZONE.key)
    }

    // False when no driver is cached.
    override fun isMapFirstExperienceEligible(): Boolean {
        return driverProviderLazy.get().cachedDriver()?.isMapFirstExperienceEligible ?: false
    }

    companion object {
        @JvmField
        var shouldLogOutdatedFlags = true

        @Suppress("UNCHECKED_CAST")
        fun logOutdatedFlags(featureFlags: Set<*>) {
            if (!shouldLogOutdatedFlags) return
            // The switch is turned off before logging, so every later call returns early.
            shouldLogOutdatedFlags = false

            val v1FlagCount = featureFlags.size
            // Estimated size is one byte plus, for each flag, its UTF-8 length plus three; for
            // {"ab", "c"} that is 1 + 5 + 4 = 10.
            val v1SizeBytes = 1 + (featureFlags as Set<String>).sumOf {
                it.encodeToByteArray().size + 3
            }

            TimberLogger.i(
                "Legacy Feature Release stats",
                *LogAttributes.logValuesOf(
                    "feature.count" to v1FlagCount,
                    "feature.byte_size" to v1SizeBytes,
                ),
            )
        }
    }
}
