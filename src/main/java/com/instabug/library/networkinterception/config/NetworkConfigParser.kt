/*
 * Applies the network section of a feature-flags JSON response to the interception configuration
 * provider. handle looks up the network object, and if it is absent the whole provider is reset so
 * its stored values fall back to defaults. When the object is present, each flag is written with a
 * fallback for a missing key. The nested auto-masking object is applied the same way, or, if it is
 * absent, only the auto-masking settings are reset.
 */
package com.instabug.library.networkinterception.config

import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import org.json.JSONArray
import org.json.JSONObject

internal class NetworkConfigParser(
    private val configurationProvider: IBGNetworkInterceptionConfigurationProvider,
) : FeatureFlagsConfigsHandler {
    /**
     * Missing W3C values default to off (0.0 or false), while a missing log_body defaults to true,
     * which matches the provider's own stored default for that flag.
     */
    override fun handle(json: JSONObject) {
        json.optJSONObject(NETWORK_CONFIG_KEY)
            ?.let { networkConfig ->
                configurationProvider.apply {
                    setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(
                        networkConfig.optDouble(W3C_EXTERNAL_TRACE_FEATURE_KEY, 0.0),
                    )
                    isAttachingGeneratedW3CExternalTraceIdFeatureAvailable =
                        networkConfig.optBoolean(W3C_GENERATED_HEADERS_KEY, false)
                    isAttachingCapturedW3CExternalTraceIdFeatureAvailable =
                        networkConfig.optBoolean(W3C_CAUGHT_HEADERS_KEY, false)
                    isNetworkLogBodyEnabledByBE =
                        networkConfig.optBoolean(
                            NETWORK_BODY_LOGS_KEY,
                            true,
                        )
                    networkConfig.optJSONObject(AUTO_MASKING_KEY)
                        ?.let { autoMasking ->
                            setAutoMaskingFeatureAvailabilityPercentage(
                                autoMasking.optDouble(AUTO_MASKING_FEATURE_KEY, 0.0),
                            )
                            // A missing or non-array key list is stored as an empty set, so it
                            // replaces the stored default keys instead of keeping them.
                            autoMaskingBEHeaderKeys =
                                autoMasking.optJSONArray(AUTO_MASKING_HEADERS_KEYS_KEY)
                                    ?.parseStringSet() ?: emptySet()
                            autoMaskingBEQueryKeys =
                                autoMasking.optJSONArray(AUTO_MASKING_QUERY_KEYS_KEY)
                                    ?.parseStringSet() ?: emptySet()
                        } ?: resetAutoMasking()
                }
            } ?: configurationProvider.reset()
    }

    /**
     * Builds the set from each element's string form; duplicates collapse because the result is a
     * hash set, and element order is not kept.
     */
    private fun JSONArray.parseStringSet(): Set<String> {
        val set = hashSetOf<String>()
        repeat(this.length()) {
            set.add(this.get(it)?.toString().orEmpty())
        }
        return set
    }

    private companion object {
        const val NETWORK_CONFIG_KEY = "network_config"
        const val AUTO_MASKING_KEY = "sdk_automasking"

        const val W3C_EXTERNAL_TRACE_FEATURE_KEY = "w3c_external_trace_id_enabled"
        const val W3C_GENERATED_HEADERS_KEY = "w3c_generated_header"
        const val W3C_CAUGHT_HEADERS_KEY = "w3c_caught_header"
        const val NETWORK_BODY_LOGS_KEY = "log_body"
        const val AUTO_MASKING_FEATURE_KEY = "enabled"
        const val AUTO_MASKING_HEADERS_KEYS_KEY = "header_additions"
        const val AUTO_MASKING_QUERY_KEYS_KEY = "query_additions"
    }
}
