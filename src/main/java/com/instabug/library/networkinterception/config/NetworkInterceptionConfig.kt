/*
 * Stores network interception settings as cached preference properties made by the factory, each
 * under its own discriminator key, and derives the effective switches from them. The percentage
 * features for W3C trace IDs and for auto-masking are updated by resolving a new percentage into
 * the stored feature and assigning the result back, so the delegate persists it. Boolean getters
 * combine the backend flags with these features and with SDK-side values. reset and
 * resetAutoMasking clear preferences, so later reads fall back to their defaults.
 */
package com.instabug.library.networkinterception.config

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyFactory
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.resolvePercentages

internal class NetworkInterceptionConfig(
    factory: CorePrefPropertyFactory,
) : IBGNetworkInterceptionConfigurationProvider {
    /**
     * The Preference object is kept apart from the delegated property so that reset can clear it;
     * the trace-ID feature starts as a plain default PercentageFeature.
     */
    private val w3CNetworkExternalTraceIdPercentageFeaturePreference =
        factory.cached<PercentageFeature?>(
            default = PercentageFeature(),
            discriminator = "W3C_EXTERNAL_TRACE_ID_AVAILABLE",
        )
    private var w3CNetworkExternalTraceIdPercentageFeature by w3CNetworkExternalTraceIdPercentageFeaturePreference

    /**
     * Unlike the trace-ID default, this default PercentageFeature has beValue set to 0.0 before it
     * is used.
     */
    private val autoMaskingPercentageFeaturePreference =
        factory.cached<PercentageFeature?>(
            default = PercentageFeature().apply { beValue = 0.0 },
            discriminator = "AUTOMASKING_AVAILABLE",
        )
    private var autoMaskingPercentageFeature by autoMaskingPercentageFeaturePreference

    private val generatedW3CAttachingPreference =
        factory.cached(
            false,
            discriminator = "GENERATED_W3C_ATTACHING_AVAILABLE",
        )
    override var isAttachingGeneratedW3CExternalTraceIdFeatureAvailable: Boolean by generatedW3CAttachingPreference

    private val capturedW3CAttachingPreference =
        factory.cached(
            false,
            discriminator = "CAPTURED_W3C_ATTACHING_AVAILABLE",
        )
    override var isAttachingCapturedW3CExternalTraceIdFeatureAvailable: Boolean by capturedW3CAttachingPreference

    private val autoMaskingAvailable: Boolean
        get() = true

    private val autoMaskingBEHeaderKeysPreference =
        factory.cached(
            default = AutoMaskingDefaults.HEADER_KEYS,
            discriminator = "AUTOMASKING_HEADER_KEYS",
        )
    override var autoMaskingBEHeaderKeys: Set<String> by autoMaskingBEHeaderKeysPreference

    private val autoMaskingBEQueryKeysPreference =
        factory.cached(
            default = AutoMaskingDefaults.QUERY_KEYS,
            discriminator = "AUTOMASKING_QUERY_KEYS",
        )
    override var autoMaskingBEQueryKeys: Set<String> by autoMaskingBEQueryKeysPreference

    private val networkLogBodyEnabledByBEPreference =
        factory.cached(
            default = true,
            discriminator = "log_body",
        )
    override var isNetworkLogBodyEnabledByBE: Boolean by networkLogBodyEnabledByBEPreference

    /**
     * networkBodyLogsSupported is a constant true, so this result reduces to the backend log_body
     * flag.
     */
    override val shouldCaptureNetworkBodyLogs: Boolean
        get() = networkBodyLogsSupported && isNetworkLogBodyEnabledByBE

    /**
     * Clears every stored preference, including the auto-masking ones through resetAutoMasking;
     * the in-memory flags isAutoMaskingSDKEnabled and isNetworkLogBodyEnabledBySDK keep their
     * current values.
     */
    override fun reset() {
        w3CNetworkExternalTraceIdPercentageFeaturePreference.clear()
        generatedW3CAttachingPreference.clear()
        capturedW3CAttachingPreference.clear()
        networkLogBodyEnabledByBEPreference.clear()
        resetAutoMasking()
    }

    override fun resetAutoMasking() {
        autoMaskingPercentageFeaturePreference.clear()
        autoMaskingBEQueryKeysPreference.clear()
        autoMaskingBEHeaderKeysPreference.clear()
    }

    /**
     * Resolves the percentage on the stored instance in place and assigns it back, so the cached
     * delegate sees a write; if the stored feature is null, null is written back and the
     * percentage is dropped.
     */
    override fun setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(percentage: Double) {
        w3CNetworkExternalTraceIdPercentageFeature =
            w3CNetworkExternalTraceIdPercentageFeature?.apply {
                resolvePercentages(percentage)
            }
    }

    /**
     * Unlike the trace-ID setter, a null stored feature is replaced by a fresh PercentageFeature,
     * so this path always stores a non-null value that carries the new percentage.
     */
    override fun setAutoMaskingFeatureAvailabilityPercentage(percentage: Double) {
        // Copy the current value into a new instance before resolving the percentages
        val tempInstance = PercentageFeature().also {
            autoMaskingPercentageFeature?.let { feature -> it.fromJson(feature.toJson()) }
        }
        tempInstance.resolvePercentages(percentage)
        autoMaskingPercentageFeature = tempInstance
    }

    /**
     * A null feature counts as disabled. autoMaskingAvailable is always true, so the stored
     * feature and isAutoMaskingSDKEnabled decide the result.
     */
    override val isAutoMaskingEnabled: Boolean
        get() = autoMaskingPercentageFeature?.isEnabled == true && autoMaskingAvailable && isAutoMaskingSDKEnabled

    /**
     * Reports only the backend percentage feature and ignores the SDK-side switch that
     * isAutoMaskingEnabled also checks.
     */
    override fun isAutoMaskingAvailable(): Boolean = autoMaskingPercentageFeature?.isEnabled == true

    /**
     * These are plain in-memory fields, not preferences, so they start as true on every new
     * instance.
     */
    override var isAutoMaskingSDKEnabled: Boolean = true

    override var isNetworkLogBodyEnabledBySDK: Boolean = true

    override fun isW3CNetworkExternalTraceIdEnabled(): Boolean =
        w3CNetworkExternalTraceIdPercentageFeature?.isEnabled == true

    /**
     * Attaching needs both the backend availability flag and an enabled trace-ID percentage
     * feature; for example, availability true with the feature disabled yields false.
     */
    override val isAttachingGeneratedW3CExternalTraceIdEnabled: Boolean
        get() = isAttachingGeneratedW3CExternalTraceIdFeatureAvailable && isW3CNetworkExternalTraceIdEnabled()

    override val isAttachingCapturedW3CExternalTraceIdEnabled: Boolean
        get() = isAttachingCapturedW3CExternalTraceIdFeatureAvailable && isW3CNetworkExternalTraceIdEnabled()

    private val networkBodyLogsSupported: Boolean
        get() = true
}
