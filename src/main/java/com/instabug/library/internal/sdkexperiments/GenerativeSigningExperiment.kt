/*
 * Chooses the request-signing result from a percentage experiment whose state is kept in core
 * preferences. When the stored feature is enabled, it yields a generative success at version 1.
 * Otherwise it yields an LSP after trying to load the native library. updateConfig feeds the
 * remote percentage into the stored feature and writes it back, so later getSigningResult calls
 * see the new state.
 */
package com.instabug.library.internal.sdkexperiments

import com.instabug.library.internal.sharedpreferences.CorePrefDelegate
import com.instabug.library.networkv2.authorization.ispx.GenerativeSigningSuccess
import com.instabug.library.networkv2.authorization.ispx.LSP
import com.instabug.library.networkv2.authorization.ispx.SigningConfig
import com.instabug.library.networkv2.authorization.ispx.SigningResult
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeatureStrategy
import com.instabug.library.percentagefeatures.resolvePercentages
import org.json.JSONObject

internal abstract class GenerativeSigningExperiment(
    signingConfig: SigningConfig
) : SigningExperiment {

    private var expConfig: PercentageFeature? by CorePrefDelegate(
        "exp_java_generative_signing",
        PercentageFeature(),
        PercentageFeatureStrategy()
    )

    override fun getSigningResult(): SigningResult {
        // A null stored config counts as disabled.
        return if (expConfig?.isEnabled() == true) {
            GenerativeSigningSuccess().apply { version = 1 }
        } else {
            val lsp = LSP()
            // The native signer needs its library; a failed load is ignored.
            runCatching { System.loadLibrary("ibg-native") }
            lsp
        }
    }

    override fun updateConfig(remoteConfig: JSONObject) {
        val percentage = remoteConfig.optDouble("exp_an_jsa_enabled", 0.0)
        // If the stored config is null, it stays null. A missing remote key resolves with 0.0.
        expConfig = expConfig?.apply {
            resolvePercentages(percentage)
        }
    }

}
