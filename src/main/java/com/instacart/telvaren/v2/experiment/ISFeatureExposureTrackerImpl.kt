/*
 * Sends a feature_flag_exposure analytics event the first time each flag key is reported, with the
 * value seen on that first call; reset clears the record so every key is reported again.
 */
package com.instacart.telvaren.v2.experiment

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.log.TimberLogger
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

class ISFeatureExposureTrackerImpl(
    private val analyticsApiLazy: Lazy<ISAnalyticsApi>,
) : ISFeatureExposureTracker {

    private val loggedFeatureFlags: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun reset() = loggedFeatureFlags.clear()

    override fun logFeature(featureKey: String, flag: Boolean) {
        // add returns true only for a key not yet in the concurrent set, so at most one event per
        // key is sent until reset, even with concurrent callers.
        if (loggedFeatureFlags.add(featureKey)) {
            // No scheduler is given, so the builder and the track call run on the calling thread,
            // and any failure is logged as a warning.
            Single.fromSupplier {
                ISAnalyticsDataBuilder("feature_flag_exposure").apply {
                    properties.put("feature", featureKey)
                    properties.put("value", flag.toString())
                }
            }
                .subscribe({ dataBuilder ->
                    analyticsApiLazy.get().track(dataBuilder)
                }, { error ->
                    TimberLogger.w(error)
                })
        }
    }
}
